// Stand-in for Firebase's Kotlin extensions (firebase-common-ktx), which no registry serves here:
// the receiver object that product extensions such as `Firebase.crashlytics` hang from.
package com.google.firebase.ktx

/** Entry point for the Firebase extension properties. */
object Firebase
