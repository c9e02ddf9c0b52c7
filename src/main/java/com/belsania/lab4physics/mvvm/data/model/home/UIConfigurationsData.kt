/*
 * Static tables for the home navigation layout. uiCombinationDefault is the layout returned by
 * UIConfigurationModel.getDefault. uiConfigurationData lists, per segment, condition maps paired
 * with a named element ordering from UIListCombinationsSegments. Both are top-level mutable
 * HashMaps shared by all code that reads them.
 */
package com.belsania.lab4physics.mvvm.data.model.home

import com.belsania.lab4physics.mvvm.data.model.home.dynamicUI.UICombinationModel

/**
 * SEGMENT_A holds only the profile entry and SIDE_BAR gets an empty list; SEGMENT_C uses
 * SEG_C_QUIZZES where the named combinations use SEG_C_EXERCISE, but it likewise ends with the
 * side-bar element.
 */
val uiCombinationDefault: UICombinationModel = UICombinationModel(
    combination = hashMapOf(
        UISegmentNameEnum.SEGMENT_A to UISegment(listOf(UISegElemEnum.SEG_A_PROFILE)),
        UISegmentNameEnum.SEGMENT_C to UISegment(
            listOf(
                UISegElemEnum.SEG_C_HOME,
                UISegElemEnum.SEG_C_QUIZZES,
                UISegElemEnum.SEG_C_PREMIUM,
                UISegElemEnum.SEG_C_SUPPORT,
                UISegElemEnum.SEG_C_SIDE_BAR
            )
        ),
        UISegmentNameEnum.SIDE_BAR to UISegment(emptyList())
    )
)

/**
 * Only SEGMENT_C has entries. Each condition map keys USER_TYPE and USER_GROUP to lists of values
 * from the same enum. For example, STUDENT with TRIAL, PREMIUM or PREMIUM_6_MONTHS is paired with
 * SEG_C_COMBINATION_1, while STUDENT with FREEMIUM is paired with SEG_C_COMBINATION_3. No pair
 * uses BIZ_TYPE or DEAL, and the order of values inside a list differs between pairs.
 */
val uiConfigurationData = hashMapOf(
    UISegmentNameEnum.SEGMENT_C to listOf(
        Pair(hashMapOf(
            UICombinationParamEnum.USER_TYPE to
                    listOf(UICombinationParamEnum.STUDENT),
            UICombinationParamEnum.USER_GROUP to
                    listOf(
                        UICombinationParamEnum.TRIAL,
                        UICombinationParamEnum.PREMIUM,
                        UICombinationParamEnum.PREMIUM_6_MONTHS
                    )
        ), UIListCombinationsSegments.SEG_C_COMBINATION_1),
        Pair(hashMapOf(
            UICombinationParamEnum.USER_TYPE to
                    listOf(UICombinationParamEnum.STUDENT),
            UICombinationParamEnum.USER_GROUP to
                    listOf(
                        UICombinationParamEnum.FREEMIUM,
                    )
        ), UIListCombinationsSegments.SEG_C_COMBINATION_3),
        Pair(hashMapOf(
            UICombinationParamEnum.USER_TYPE to
                    listOf(
                        UICombinationParamEnum.TEACHER,
                        UICombinationParamEnum.PARENT,
                        UICombinationParamEnum.ADMIN,
                    ),
            UICombinationParamEnum.USER_GROUP to
                    listOf(
                        UICombinationParamEnum.PREMIUM_6_MONTHS,
                        UICombinationParamEnum.PREMIUM,
                        UICombinationParamEnum.TRIAL,
                    )
        ), UIListCombinationsSegments.SEG_C_COMBINATION_6),

        Pair(hashMapOf(
            UICombinationParamEnum.USER_TYPE to
                    listOf(
                        UICombinationParamEnum.TEACHER,
                        UICombinationParamEnum.PARENT,
                        UICombinationParamEnum.ADMIN,
                    ),
            UICombinationParamEnum.USER_GROUP to
                    listOf(
                        UICombinationParamEnum.FREEMIUM,
                    )
        ), UIListCombinationsSegments.SEG_C_COMBINATION_7)
    )
)
