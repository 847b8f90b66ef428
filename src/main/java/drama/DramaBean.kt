package drama

/**
 * One row of the drama dialogue (DramaGameDetailActivity, DramaGameDetailAdapter); type picks the
 * row: "0" header, "1" narrator line, "2" picture, "3" a role's voice, "4" the user's voice,
 * others the footer. score is the red apples (of 3), played whether it was played, selected
 * whether its text is shown.
 */
class DramaBean {
    var type: String? = null
    var text: String? = null
    var audio: String? = null
    var pic: String? = null
    var avatar: String? = null
    var score: String? = null
    var played = false
    var selected = false
}
