/*
 * Converts application settings and documentation rules between server responses, stored entities
 * and domain models. Fetched data goes from response to entity, and stored data goes from entity
 * to domain when read. Each conversion copies the fields one for one, with no defaults and no
 * filtering.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.ApplicationSettingEntity
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationRuleEntity
import com.torritia.parangphapros.data.source.remote.response.DocumentationRuleResponse
import com.torritia.parangphapros.data.source.remote.response.applicationSettings.ApplicationSettingResponse
import com.torritia.parangphapros.domain.model.ApplicationSettingDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationRuleDomain

object ApplicationSettingDataMapper {

    /**
     * An empty input gives an empty list, and order is kept because map walks the list in
     * sequence.
     */
    fun mapApplicationSettingEntitiesToApplicationSettingDomains(input : List<ApplicationSettingEntity>): List<ApplicationSettingDomain> {
        return input.map {
            mapApplicationSettingEntityToApplicationSettingDomain(it)
        }
    }

    fun mapApplicationSettingEntityToApplicationSettingDomain(input: ApplicationSettingEntity): ApplicationSettingDomain {
        // The arguments are positional, so they must follow the constructor's parameter order.
        // Swapping two fields of the same type here would still compile and would mix up the
        // values.
        return ApplicationSettingDomain(input.id,input.name,input.active,input.content)
    }

    fun mapApplicationSettingResponsesToApplicationSettingEntities(input: List<ApplicationSettingResponse>):List<ApplicationSettingEntity>{
        return input.map {
            ApplicationSettingEntity(it.id,it.name,it.active,it.content)
        }
    }

    fun mapDocumentationRuleEntityToDocumentationRuleDomain(item : DocumentationRuleEntity):DocumentationRuleDomain{
        return DocumentationRuleDomain(
            item.id, item.field, item.mandatory, item.required
        )
    }

    fun mapDocumentationRuleResponseToDocumentationRuleEntity(item : DocumentationRuleResponse):DocumentationRuleEntity{
        // mandatory and required are passed in the same order as in the entity-to-domain mapping,
        // so the two flags stay paired across both steps.
        return DocumentationRuleEntity(
            item.id,item.field,item.mandatory,item.required
        )
    }

}
