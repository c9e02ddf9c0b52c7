/*
 * Flat token set mixing parameter categories (USER_TYPE, USER_GROUP, BIZ_TYPE, DEAL) with their
 * values; uiConfigurationData uses categories as keys and values in lists.
 */
package com.belsania.lab4physics.mvvm.data.model.home

enum class UICombinationParamEnum {
    EMPTY,
    ERROR,
    USER_GROUP,
    USER_TYPE,
    BIZ_TYPE,
    DEAL,
    //PARMAS
    BRANDED_LABS,
    //USER_TYPE
    STUDENT,
    TEACHER,
    ADMIN,
    PARENT,
    //USER_GROUP
    FREEMIUM,
    TRIAL,
    PREMIUM,
    PREMIUM_6_MONTHS,
    //BIZ_TYPE
    B2B,
    B2C,
    //DEALS
    WITH_DEAL,
    WITHOUT_DEAL
}
