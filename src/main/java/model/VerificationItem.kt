package model

/**
 * One character of the parents' check: the Chinese numeral shown, the number it stands for, and
 * the number the user picked for it (-1: none yet).
 */
class VerificationItem(val character: String, val number: Int, var selected: Int)
