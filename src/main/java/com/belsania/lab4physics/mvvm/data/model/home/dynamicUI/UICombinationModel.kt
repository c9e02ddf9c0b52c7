/*
 * Holds a user's UI parameters and picks the elements each screen segment shows.
 * setDataCombination turns the user's strings into enum constants, and getListItemsBySegment
 * compares userType, userGroup and bizType against the rules listed for a segment in
 * uiConfigurationData. It returns the first rule that every key accepts, or otherwise the
 * segment's default from uiCombinationDefault. combinationFound records which of the two happened
 * on the latest lookup.
 */
package com.belsania.lab4physics.mvvm.data.model.home.dynamicUI

import com.belsania.lab4physics.mvvm.data.model.home.UICombinationParamEnum
import com.belsania.lab4physics.mvvm.data.model.home.UIListCombinationsSegments
import com.belsania.lab4physics.mvvm.data.model.home.UISegElemEnum
import com.belsania.lab4physics.mvvm.data.model.home.UISegment
import com.belsania.lab4physics.mvvm.data.model.home.UISegmentNameEnum
import com.belsania.lab4physics.mvvm.data.model.home.uiCombinationDefault
import com.belsania.lab4physics.mvvm.data.model.home.uiConfigurationData
import com.belsania.lab4physics.mvvm.domain.segmetB2.model.SegmentB2Model
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import java.util.HashMap

/**
 * combination is read only by getElementsSideBar; brandedLabs keeps its constructor value because
 * setDataCombination never assigns it.
 */
class UICombinationModel(
    var combination: HashMap<UISegmentNameEnum, UISegment> = hashMapOf(),
    var userType: UICombinationParamEnum = UICombinationParamEnum.EMPTY,
    var userGroup: UICombinationParamEnum = UICombinationParamEnum.EMPTY,
    var deal: UICombinationParamEnum = UICombinationParamEnum.EMPTY,
    var brandedLabs: UICombinationParamEnum = UICombinationParamEnum.EMPTY,
    var bizType: UICombinationParamEnum = UICombinationParamEnum.EMPTY,
    var combinationFound: Boolean = true,
    ) {

    /**
     * Call before getListItemsBySegment, or the parameters keep their constructor values, EMPTY by
     * default; unknown strings become ERROR instead of throwing.
     */
    fun setDataCombination(userData: UserModel, segmentB2: List<SegmentB2Model>){
        this.userType = this.getValueOfEnumParam(userData.userType.uppercase())
        this.userGroup = this.getValueOfEnumParam(userData.userGroup.uppercase())
        // A null or empty deal counts as WITHOUT_DEAL; any non-empty text counts as WITH_DEAL.
        this.deal = (if (!userData.deal.isNullOrEmpty()) UICombinationParamEnum.WITH_DEAL else UICombinationParamEnum.WITHOUT_DEAL)
        this.bizType = getValueOfEnumParam(userData.bizType.uppercase())

        println( "debug --> combination ${this.toString()}")
    }

    override fun toString(): String {
        return "${userType.name},${userGroup.name},${bizType.name},${deal.name},${brandedLabs.name}"
    }
    fun toList(): List<UICombinationParamEnum> {
        return listOf(userType, userGroup,  bizType)
    }
    /**
     * Only these three parameters take part in rule matching; deal and brandedLabs are left out.
     */
    fun toHashMap(): HashMap<UICombinationParamEnum,UICombinationParamEnum> {
        return hashMapOf(
            UICombinationParamEnum.USER_TYPE to userType,
            UICombinationParamEnum.USER_GROUP to userGroup,
            UICombinationParamEnum.BIZ_TYPE to bizType,
        )
    }
    fun getListItemsBySegment(segment: UISegmentNameEnum): List<UISegElemEnum> {
        println("📢 Buscando combinaciones para el segmento: $segment")

        val list = uiConfigurationData.getOrDefault(segment, emptyList())

        if (list.isEmpty()) {
            println("🚨 No se encontraron configuraciones para este segmento.")
        } else {
            println("🔍 Configuraciones encontradas: $list")
        }

        // Parameters the user doesn't have are matched as EMPTY
        val newParams = this.toHashMap()
        UICombinationParamEnum.values().forEach { param ->
            newParams.putIfAbsent(param, UICombinationParamEnum.EMPTY)
        }

        println("📌 Parámetros del usuario: $newParams")

        for (resultItem in list) {
            println("🔍 Evaluando combinación: ${resultItem.first}")

            var validaciones = 0

            // Every key of a rule must accept the user's value: rule {USER_TYPE: [A, B], BIZ_TYPE:
            // [EMPTY]} against USER_TYPE A and BIZ_TYPE C counts 1 of 2 and is skipped.
            for ((key, value) in resultItem.first) {
                val compare = newParams.getOrDefault(key, UICombinationParamEnum.EMPTY)
                if (value.contains(compare)) {
                    validaciones++
                } else {
                    println("❌ No coincidió: Esperado $value, Recibido $compare")
                }
            }

            // Rules are checked in list order, so the first full match wins over any later one.
            if (validaciones == resultItem.first.size) {
                combinationFound = true
                println("✅ Combinación encontrada: ${resultItem.second.listItems}")
                return resultItem.second.listItems
            }
        }

        // Reached when the segment has no rules or none matched; a fresh UISegment() stands in if
        // no default exists for the segment.
        combinationFound = false
        val defaultItems = uiCombinationDefault.combination.getOrDefault(segment, UISegment()).listElements
        println("⚠️ Retornando combinación por defecto: $defaultItems")

        return defaultItems
    }
    fun getElementsSideBar(): List<UISegElemEnum> {
        // The !! throws unless a SIDE_BAR entry was put into combination first, and combination
        // starts empty.
        return this.combination[UISegmentNameEnum.SIDE_BAR]!!.listElements
    }

    /**
     * valueOf needs the exact constant name, hence the uppercase() calls in setDataCombination;
     * other text maps to ERROR, which matches only rules that list ERROR.
     */
    fun getValueOfEnumParam(param: String): UICombinationParamEnum {
        try {
            return UICombinationParamEnum.valueOf(param)
        } catch (e: IllegalArgumentException) {
            return UICombinationParamEnum.ERROR
        }
    }
}
