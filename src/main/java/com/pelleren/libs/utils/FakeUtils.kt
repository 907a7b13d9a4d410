/*
 * Builds random throwaway sign-up values: an email, an eight-letter lowercase password and a
 * ten-digit phone number.
 */
package com.pelleren.libs.utils

class FakeUtils {

    companion object {

        @JvmStatic
        fun randomEmail(): String {
            var email = ""
            for (i in 1..3) {
                email += "abcdefghijklmnopqrstuvwxyz"[Math.round(25 * Math.random()).toInt()].toString()
            }

            email += "@"

            for (i in 1..3) {
                email += "abcdefghijklmnopqrstuvwxyz"[Math.round(25 * Math.random()).toInt()].toString()
            }

            email += ".com"

            return email
        }

        @JvmStatic
        fun randomPwd(): String {
            var pwd = ""
            for (i in 1..8) {
                pwd += "abcdefghijklmnopqrstuvwxyz"[Math.round(25 * Math.random()).toInt()].toString()
            }

            return pwd
        }

        @JvmStatic
        fun randomTel(): String {
            var phone = "0"
            for (i in 1..9) {
                // A leading zero plus nine drawn digits gives ten characters, and a zero drawn
                // first becomes 9, as in 0912345678.
                var subPhone = "0123456789"[Math.round(9 * Math.random()).toInt()].toString()
                // The digit after the leading zero must not be zero
                if (i == 1 && subPhone == "0") {
                    subPhone = "9"
                }
                phone += subPhone
            }

            return phone
        }
    }
}
