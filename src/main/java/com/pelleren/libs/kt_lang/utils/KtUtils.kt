/*
 * Kotlin extensions and top-level functions that forward String and EditText content to
 * ValidateUtils checks, turning an EditText's text into a String first.
 */
package com.pelleren.libs.kt_lang.utils

import android.widget.EditText

import com.pelleren.libs.utils.ValidateUtils

/**
 * String Helper
 */
fun String.validateEmail(): Boolean {
    return ValidateUtils.validateEmail(this)
}

/**
 * The nullable receiver lets this be called on a null String directly, and ValidateUtils decides
 * how null is treated.
 */
fun String?.notEmptyOrNull(): Boolean {
    return ValidateUtils.notEmptyOrNull(this)
}

fun String?.emptyOrNull(): Boolean {
    return ValidateUtils.emptyOrNull(this)
}

/**
 * Runs block only for a non-empty value.
 */
inline fun String?.notEmptyOrNull(block: () -> Unit) {
    if (ValidateUtils.notEmptyOrNull(this)) block()
}

/**
 * JvmName avoids a JVM signature clash, because the extension notEmptyOrNull() on String? also
 * compiles to a static method taking one String.
 */
@JvmName("notEmptyOrNullOf")
fun notEmptyOrNull(value: String?): Boolean = ValidateUtils.notEmptyOrNull(value)

@JvmName("emptyOrNullOf")
fun emptyOrNull(value: String?): Boolean = ValidateUtils.emptyOrNull(value)


/**
 * EditText Helper
 */
fun EditText.string() : String {
    return this.text.toString()
}

/**
 * Counts the characters of the current text, so an empty field gives 0.
 */
fun EditText.size() : Int {
    return this.text.toString().length
}


/**
 * Validation Helper
 */
fun EditText.isValidEmail() : Boolean {
    val email = this.text.toString()
    return ValidateUtils.validateEmail(email)
}

/**
 * Each Invalid variant is the plain negation of its Valid counterpart.
 */
fun EditText.isInvalidEmail() : Boolean {
    val email = this.text.toString()
    return !ValidateUtils.validateEmail(email)
}

fun EditText.isValidMobileNo() : Boolean {
    val phone = this.text.toString()
    return ValidateUtils.validatePhone(phone)
}

fun EditText.isInvalidMobileNo() : Boolean {
    val phone = this.text.toString()
    return !ValidateUtils.validatePhone(phone)
}

fun EditText.isValidNationalId() : Boolean {
    val id = this.text.toString()
    return ValidateUtils.checkIdentityCard(id)
}

fun EditText.isInvalidNationalId() : Boolean {
    val id = this.text.toString()
    return !ValidateUtils.checkIdentityCard(id)
}
