package com.controllers.common;

/**
 * The roman numerals in ascending order of value; RomanNumeralConverter walks them from the largest down.
 */
enum RomanNumeral {
    I(1), IV(4), V(5), IX(9), X(10), XL(40), L(50), XC(90), C(100), CD(400), D(500), CM(900), M(1000);

    final int value;

    RomanNumeral(int value) {
        this.value = value;
    }
}
