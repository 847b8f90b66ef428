package model

/**
 * Where a land of the garden sits in its layout, in pixels: the flower is placed from it.
 */
interface LandModel {
    fun landLeft(): Int

    fun landTop(): Int
}
