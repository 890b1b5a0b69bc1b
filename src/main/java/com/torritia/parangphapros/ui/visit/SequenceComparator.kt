/*
 * Orders restrictions by ascending sequence; compareValues ranks null before any value.
 */
package com.torritia.parangphapros.ui.visit

import com.torritia.parangphapros.domain.model.NooRestrictionDomain

class SequenceComparator : Comparator<NooRestrictionDomain> {
    override fun compare(first: NooRestrictionDomain, second: NooRestrictionDomain): Int =
        compareValues(first.sequence, second.sequence)
}
