/*
 * Holds mutable state for a team and experiment: team id, member ids as a JSONArray, experiment id
 * and name. setData fills all four at once, and cleanValues restores the "null" string defaults
 * and a fresh empty array.
 */
package com.belsania.lab4physics.mvvm.domain.teamwork.model

import org.json.JSONArray

class TeamworkDataModel {
    var idTeam: String = "null"
    var idUsersTeam: JSONArray = JSONArray()

    var idExperiment: String = "null"

    private var _nameExperiment: String = "null"

    // Stored as given, always read back in upper case
    var nameExperiment: String
        get() = _nameExperiment.uppercase()
        set(value) {
            _nameExperiment = value
        }

    fun setData(idTeam: String, idUsersTeam: JSONArray, idExperiment: String, nameExperiment: String) {
        this.idTeam = idTeam
        this.idUsersTeam = idUsersTeam

        this.idExperiment = idExperiment

        this._nameExperiment = nameExperiment
    }

    fun cleanValues() {
        this.idTeam = "null"
        this.idUsersTeam = JSONArray()
        this.idExperiment = "null"
        this._nameExperiment = "null"
    }

    /**
     * Prints the stored name as given, not the upper-cased value the getter returns.
     */
    override fun toString(): String {
        return "TeamworkDataModel(idTeam='$idTeam', idUsersTeam=$idUsersTeam, idExperiment='$idExperiment', nameExperiment='$_nameExperiment')"
    }
}
