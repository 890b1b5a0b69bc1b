/*
 * Suggests the phrase from product names that is closest to a search keyword. findClosestString
 * asks getRecommendationDictionary for candidate phrases with the keyword's word count, then
 * scores each by cosine similarity of two-character shingle profiles and keeps the best score.
 */
package com.torritia.parangphapros.data.utils

import com.torritia.parangphapros.domain.model.ProductDomain
import info.debatty.java.stringsimilarity.Cosine

object SearchUtils {

    fun findClosestString(keyword: String, products: List<ProductDomain>): String {
        var temp = ""
        val res = getRecommendationDictionary(products, keyword.trim().split(" ").size)

        // Double.MIN_VALUE is the smallest positive double, so a candidate scoring 0 never wins;
        // with no shared shingles or no products the result is "".
        var bestVal = Double.MIN_VALUE
        val cosine = Cosine(2)
        val searchingFor= cosine.getProfile(keyword.trim().lowercase())

        res.forEach{
            val profile = cosine.getProfile(it)
            if(cosine.similarity(searchingFor, profile)>bestVal){
                temp = it
                bestVal = cosine.similarity(searchingFor, profile)
            }
        }
        return temp
    }

    // Builds candidate phrases of the keyword's word count from the product names
    fun getRecommendationDictionary(products:List<ProductDomain>, size: Int): List<String>{
        val res: MutableSet<String> = mutableSetOf()
        // Drops each non-alphanumeric character along with one space on each side, so "Para - Pro"
        // becomes "ParaPro".
        val re = "\\s?[^a-zA-Z0-9 ]\\s?".toRegex()
        for(item in products){
            val trimmedItemName = re.replace(item.name.trim(), "").lowercase()
            val splittedItemName = trimmedItemName.split(" ")
            if (splittedItemName.size<= size)
            {
                res.add(re.replace(item.name.trim().lowercase(), ""))
            }
            else{
                // Each phrase starts with word i and adds size-1 consecutive words from a later j;
                // for "a b c d" with size 2 this gives "a b", "a c", "a d", "b c", "b d" and "c
                // d".
                for (i in 0..(splittedItemName.size - size)){
                    var j = i + 1
                    while (j + (size - 1) <= splittedItemName.size) {
                        val tempList = mutableListOf(splittedItemName[i])
                        tempList.addAll(splittedItemName.subList(j, j + (size - 1)))
                        res.add(tempList.joinToString(" "))
                        j++
                    }
                }
            }
        }
        return res.toList()
    }
}
