/*
 * Fixed order progress steps, each carrying a fill percentage from 20 to 100.
 */
package com.taltelin.mobile.mypurchases.activeorders.model

enum class OrderProgress(val percentage: Int) {

    Twenty(20),
    TwentyFive(25),
    Fourty(40),
    Fifty(50),
    Sixty(60),
    SeventyFive(75),
    Eighty(80),
    Ninety(90),
    OneHundred(100)
}
