/*
 * Turns list and object fields of Room entities into JSON text and back, using the shared Gson
 * parser from GsonUtils, so each such field fits one string column. List readers parse into a
 * Kotlin array class and copy it into a List, so no generic type token is needed. Malformed JSON
 * makes most readers throw. The division and position readers instead return an empty list or a
 * position built from the raw text.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.TypeConverter
import com.torritia.parangphapros.data.source.local.entitiy.ChannelEntity
import com.torritia.parangphapros.data.source.local.entitiy.CustomerCategoryEntity
import com.torritia.parangphapros.data.source.local.model.DivisionItem
import com.torritia.parangphapros.data.source.local.model.EmployeeBranchItem
import com.torritia.parangphapros.data.source.local.model.EntityUnitItem
import com.torritia.parangphapros.data.source.local.model.LeaveConversionsItem
import com.torritia.parangphapros.data.source.local.model.PositionItem
import com.torritia.parangphapros.data.source.local.model.ProductOfferedItem
import com.torritia.parangphapros.data.source.local.model.SurveyResponseOptionItem
import com.torritia.parangphapros.data.utils.GsonUtils

class Converters {
    @TypeConverter
    fun listProductOfferedToString(value: List<ProductOfferedItem>): String =
        GsonUtils.gsonParser.toJson(value)
    @TypeConverter
    fun jsonStringToProductOfferedItems(value: String): List<ProductOfferedItem> =
        GsonUtils.gsonParser.fromJson(value, Array<ProductOfferedItem>::class.java).toList()

    @TypeConverter
    fun divisionItemsToString(value: List<DivisionItem>): String =
        GsonUtils.gsonParser.toJson(value)

    /**
     * Any parse failure becomes an empty list, so a bad stored value reads as no divisions instead
     * of failing the query.
     */
    @TypeConverter
    fun jsonDivisionToDivisionItems(value: String): List<DivisionItem> {
        return try {
            GsonUtils.gsonParser.fromJson(value, Array<DivisionItem>::class.java).toList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Gson writes a null item as the text "null" rather than SQL NULL.
     */
    @TypeConverter
    fun entityUnitItemToJsonString(value: EntityUnitItem?): String? = GsonUtils.gsonParser.toJson(value)
    /**
     * Gson returns null for a null string, so a NULL column reads back as a null item.
     */
    @TypeConverter
    fun jsonStringToEntityUnitItem(value: String?): EntityUnitItem? = GsonUtils.gsonParser.fromJson(value, EntityUnitItem::class.java)


    @TypeConverter
    fun listEmployeeBranchesToString(value: List<EmployeeBranchItem>): String =
        GsonUtils.gsonParser.toJson(value)
    @TypeConverter
    fun jsonStringToEmployeeBranches(value: String): List<EmployeeBranchItem> =
        GsonUtils.gsonParser.fromJson(value, Array<EmployeeBranchItem>::class.java).toList()

    /* Employee Branch Item ********* */
    @TypeConverter
    fun employeeBranchToJsonString(value: EmployeeBranchItem?): String? =
        GsonUtils.gsonParser.toJson(value)
    @TypeConverter
    fun jsonStringToEmployeeBranch(value: String?): EmployeeBranchItem? =
        GsonUtils.gsonParser.fromJson(value, EmployeeBranchItem::class.java)


    /* Leaves ********* */
    @TypeConverter
    fun leaveConversionItemsToJsonString(value: List<LeaveConversionsItem>): String? =
        GsonUtils.gsonParser.toJson(value)

    @TypeConverter
    fun jsonStringToLeaveConversionItems(value: String): List<LeaveConversionsItem> =
        GsonUtils.gsonParser.fromJson(value, Array<LeaveConversionsItem>::class.java).toList()

    /* Position ********* */
    @TypeConverter
    fun positionItemToJsonString(value: PositionItem?): String? =
        GsonUtils.gsonParser.toJson(value)

    /**
     * If the text does not parse as a position object, it becomes the second constructor argument
     * with 0L as the first. For example, plain text Supervisor reads back as PositionItem(0L,
     * "Supervisor").
     */
    @TypeConverter
    fun jsonStringToPositionItem(value: String?): PositionItem? {
        return try {
            GsonUtils.gsonParser.fromJson(value, PositionItem::class.java)
        } catch (e: Exception) {
            PositionItem(0L, value)
        }
    }

    /**
     * Channels are stored as JSON copies inside the owning row, so later changes to the channel
     * table do not reach them. The same holds for categories below.
     */
    @TypeConverter
    fun listChannelToJsonString(value: List<ChannelEntity>): String =
        GsonUtils.gsonParser.toJson(value)

    @TypeConverter
    fun jsonStringToListChannel(value: String): List<ChannelEntity> =
        GsonUtils.gsonParser.fromJson(value, Array<ChannelEntity>::class.java).toList()

    @TypeConverter
    fun listCategoryToJsonString(value: List<CustomerCategoryEntity>): String =
        GsonUtils.gsonParser.toJson(value)

    @TypeConverter
    fun jsonStringToListCategory(value: String): List<CustomerCategoryEntity> =
        GsonUtils.gsonParser.fromJson(value, Array<CustomerCategoryEntity>::class.java).toList()

    /**
     * Ids round-trip as a JSON number array: the list 5, 12 is stored as [5,12] and read back as
     * two Longs.
     */
    @TypeConverter
    fun listIdToJsonString(value: List<Long>): String =
        GsonUtils.gsonParser.toJson(value)

    @TypeConverter
    fun jsonStringToListId(value: String): List<Long> =
        GsonUtils.gsonParser.fromJson(value, Array<Long>::class.java).toList()

    @TypeConverter
    fun listStringToJsonString(value: List<String?>): String =
        GsonUtils.gsonParser.toJson(value)

    /**
     * JSON nulls in the array become null elements, so ["a",null] reads back as "a" followed by
     * null.
     */
    @TypeConverter
    fun jsonStringToListString(value: String): List<String?> =
        GsonUtils.gsonParser.fromJson(value, Array<String?>::class.java).toList()

    @TypeConverter
    fun listSurveyResponseOptionItemToJsonString(value: List<SurveyResponseOptionItem>): String =
        GsonUtils.gsonParser.toJson(value)

    @TypeConverter
    fun jsonStringToListSurveyResponseOptionItem(value: String): List<SurveyResponseOptionItem> =
        GsonUtils.gsonParser.fromJson(value, Array<SurveyResponseOptionItem>::class.java).toList()
}
