/*
 * Fetches the B2 segment list for the current user from the API and turns the response code into
 * parsed models, a lone placeholder or an offline marker, reporting through userFound whether the
 * user was recognised. Parsed results are saved through the repository, and any exception falls
 * back to database rows.
 */
package com.belsania.lab4physics.mvvm.domain.segmetB2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.mvvm.data.model.home.SegmentB2BtnTypeEnum
import com.belsania.lab4physics.mvvm.data.model.segmentB2.entity.toDatabase
import com.belsania.lab4physics.mvvm.data.repository.HomeRepository
import com.belsania.lab4physics.mvvm.domain.segmetB2.model.SegmentB2Model
import com.belsania.lab4physics.mvvm.domain.segmetB2.model.toDomain
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.utils.Utils
import javax.inject.Inject
import org.json.JSONObject

class SegmentB2UseCases @Inject constructor(
    private val utils: Utils,
    private val homeRepository: HomeRepository,
    private val userUseCases: UserUseCases
) {

    /**
     * userFound receives false only for code 480; every other path, including the exception path,
     * passes true.
     */
    suspend fun getSegmentB2(userFound: (Boolean) -> Unit): List<SegmentB2Model> {
        return try {
            val map: HashMap<String, String> = hashMapOf(
                "user_id" to userUseCases.getCurrentUser().id,
                "language" to Lab4BCv2.getInstance().language,
                "device" to "ANDROID"
            )
            println("User ID: ${userUseCases.getCurrentUser().id}")
            val result = homeRepository.getSegmentB2FromApiV3(map)
            println("Código de respuesta: ${result.code}")
            when (result.code) {
                "200" -> {
                    userFound(true)
                    // The response is serialized again with Gson so that org.json can check for
                    // and read the b2_segment array whatever the response's Kotlin type is.
                    val jsonObject = JSONObject(Gson().toJson(result.response))

                    // Verifica si el JSON contiene el array esperado
                    if (!jsonObject.has("b2_segment")) {
                        println("Error: No se encontró 'b2_segment' en la respuesta")
                        return listOf(SegmentB2Model().apply { btnTypeEnum = SegmentB2BtnTypeEnum.PLACE_HOLDER })
                    }

                    val jsonArray = jsonObject.getJSONArray("b2_segment")
                    println("JSON Array Result: $jsonArray")

                    val gson = GsonBuilder().create()
                    // Each array element is decoded by its @SerializedName keys, then
                    // setBtnTypeEnum derives btnTypeEnum from button_type.
                    val resultado = (0 until jsonArray.length()).map {
                        gson.fromJson(jsonArray.getJSONObject(it).toString(), SegmentB2Model::class.java)
                            .apply { setBtnTypeEnum() }
                    }

                    // The list is stored as entities; the catch branch below reads the
                    // repository's DB rows back when a later call throws.
                    homeRepository.setSegmentB2FromApiV3(resultado.map { it.toDatabase() })
                    println("resultado sb2 $resultado")
                    resultado
                }

                "480" -> {
                    userFound(false)
                    return listOf(SegmentB2Model().apply { btnTypeEnum = SegmentB2BtnTypeEnum.PLACE_HOLDER })
                }

                "999" -> {
                    userFound(true)
                    // Code 999 yields one OFFLINE item instead of a placeholder.
                    return listOf(SegmentB2Model().apply { btnTypeEnum = SegmentB2BtnTypeEnum.OFFLINE })
                }

                else -> {
                    userFound(true)
                    listOf(SegmentB2Model().apply { btnTypeEnum = SegmentB2BtnTypeEnum.PLACE_HOLDER })
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            println("Error en getSegmentB2: ${e.message}")
            userFound(true)
            // Any exception from the user lookup, the network call or parsing lands here. Every
            // cached row becomes PLACE_HOLDER whatever its stored button type, and an empty table
            // gives an empty list rather than one placeholder.
            return homeRepository.getSegmentB2FromDB().map { it.toDomain().apply { btnTypeEnum = SegmentB2BtnTypeEnum.PLACE_HOLDER } }
        }
    }
}
