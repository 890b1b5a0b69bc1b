/*
 * Moves supporting-file data one way: server responses become stored entities, and stored entities
 * become domain objects. Both methods map lists element by element, keeping order.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.SalesmanSupportingFileEntity
import com.torritia.parangphapros.data.source.remote.response.SalesmanSupportingFileResponse
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain

object SalesmanSupportingFilesDataMapper {

    fun mapSupportingFilesResponsesToSupportingFilesEntities(
        input: List<SalesmanSupportingFileResponse>
    ): List<SalesmanSupportingFileEntity> {
        return input.map {
            // Null product entries are dropped and only each product's id is kept, so the entity
            // stores a plain list of ids.
            SalesmanSupportingFileEntity(
                id = it.id,
                name = it.name,
                fileName = it.fileName,
                allProducts = it.allProducts,
                products = it.products.filterNotNull().map { it.id }
            )
        }
    }

    fun mapSupportingFilesEntitiesToSupportingFilesDomain(
        input: List<SalesmanSupportingFileEntity>
    ): List<SalesmanSupportingFileDomain> {
        return input.map {
            // downloadId is read from the entity, and the response mapping above never sets it.
            // allProducts is passed on under the name allProduct.
            SalesmanSupportingFileDomain(
                id = it.id,
                name = it.name,
                fileName = it.fileName,
                downloadId = it.downloadId,
                allProduct = it.allProducts,
                products = it.products
            )
        }
    }
}
