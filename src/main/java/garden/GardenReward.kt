package garden

/**
 * One reward shown in the garden's reward grids (GardenRewardsAdapter): type "1" to "3" seeds
 * (common, rare, golden), "4" water, "5" fertilizer; count how many.
 */
class GardenReward(val type: String?, val count: String?)
