package land

import com.galredex.pbook.activity.homeactivity.garden.view.LandChildView

/**
 * One block of lands of the garden: its number, the position of its first land and its lands.
 */
class LandGroup(val index: Int, val startPosition: Int, val lands: ArrayList<LandChildView>)
