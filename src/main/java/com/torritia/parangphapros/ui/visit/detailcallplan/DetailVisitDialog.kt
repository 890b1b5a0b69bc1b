/*
 * Declares an empty singleton object with no members.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan

object DetailVisitDialog
