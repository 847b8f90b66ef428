package reward

import garden.GardenReward

/**
 * One entry of the reward grid of the seed dialogs (GetSeedDialog, GetSeed1Dialog): the same
 * type as the grid adapter's items, so the dialogs' lists go to it as they are.
 */
typealias Group1Presenter = GardenReward
