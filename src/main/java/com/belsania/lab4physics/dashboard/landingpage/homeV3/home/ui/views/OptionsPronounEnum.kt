/*
 * Pairs each pronoun choice with its display string resource and the matching user model value.
 * The declaration order, Option1 to Option4, sets the entries order and the ordinals.
 */
package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel

enum class OptionsPronounEnum(val stringId: Int, val pronounName: UserModel.PronounNameEnum) {

    Option1(R.string.user_pronoun_he, UserModel.PronounNameEnum.HE),
    Option2(R.string.user_pronoun_she, UserModel.PronounNameEnum.SHE),
    Option3(R.string.user_pronoun_they, UserModel.PronounNameEnum.THEY),
    Option4(R.string.user_pronoun_prefer_not_answer, UserModel.PronounNameEnum.PREFER_NOT_TO_INFORM);
}
