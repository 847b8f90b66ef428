package drama

/**
 * One row of the drama dialogue (DramaGameDetailActivity, DramaGameDetailAdapter); type picks the
 * row: "0" header, "1" narrator line, "2" picture, "3" a role's voice, "4" the user's voice,
 * others the footer. The adapter reads the same values under other names: title is the text,
 * content the audio, picUrl the picture, avatarUrl the avatar, role the score (red apples of 3),
 * autoPlayed whether it was played, toTextVisible whether its text is shown.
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

    var title: String?
        get() = text
        set(value) { text = value }
    var content: String?
        get() = audio
        set(value) { audio = value }
    var picUrl: String?
        get() = pic
        set(value) { pic = value }
    var avatarUrl: String?
        get() = avatar
        set(value) { avatar = value }
    var role: String?
        get() = score
        set(value) { score = value }
    var autoPlayed: Boolean
        get() = played
        set(value) { played = value }
    var toTextVisible: Boolean
        get() = selected
        set(value) { selected = value }
}
