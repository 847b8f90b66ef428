package location

import model.LandModel

/**
 * A land's position number in the garden and its offsets in the garden layout.
 */
class LandLocation : LandModel {
    var position = 0
    var x = 0
    var y = 0

    override fun landLeft(): Int = x

    override fun landTop(): Int = y
}
