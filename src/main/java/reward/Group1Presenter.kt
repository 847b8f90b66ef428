package reward

import garden.GardenReward

/**
 * One entry of the reward grid of the seed dialogs (GetSeedDialog, GetSeed1Dialog).
 */
class Group1Presenter(override val type: String?, override val count: String?) : GardenReward
