/*
 * Declares the HTTP endpoints for users, auth, premium plans, experiment content and user groups,
 * which an HTTP client turns into requests. Every method but useActivationCode uses Retrofit 1
 * annotations, blocks the calling thread and returns the parsed JSON body directly;
 * useActivationCode uses Retrofit 2 annotations and suspends instead. Untyped replies are read as
 * string-keyed maps. The nested interface describes a separate mailing-list service with its own
 * paths.
 */
package com.belsania.lab4physics.integration.dao.cloud

import com.google.gson.internal.LinkedTreeMap
import com.belsania.lab4physics.integration.model.gson.UserGson
import com.belsania.lab4physics.integration.model.gsonV2.CheckTrialGsonV2
import com.belsania.lab4physics.integration.model.gsonV2.ConceptGsonV2
import com.belsania.lab4physics.integration.model.gsonV2.ContainerDashboardGsonV2
import com.belsania.lab4physics.integration.model.gsonV2.ElementsGsonV2
import com.belsania.lab4physics.integration.model.gsonV2.ExperimentFullGsonV2
import com.belsania.lab4physics.integration.model.gsonV2.ProfileGsonV2
import com.belsania.lab4physics.integration.model.gsonV2.RequestPremiumGsonV2
import com.belsania.lab4physics.integration.model.gsonV2.StepGsonV2
import com.belsania.lab4physics.integration.model.vo.ActivationCodeResponse

import java.util.HashMap

import retrofit.http.Body
import retrofit.http.GET
import retrofit.http.Header
import retrofit.http.POST
import retrofit.http.Path
import retrofit.http.QueryMap

import retrofit2.http.Query

interface Lab4UAPIReferenceV1 {

    @GET("/v3/users/{idUser}")
    fun getUser(@Path("idUser") idUser: String): UserGson

    @POST("/v3/auth/register")
    fun userRegister(@Body data: UserGson): LinkedTreeMap<String,String>

    @POST("/v3/auth/login")
    fun userLogin(@Body data: HashMap<String, String>): LinkedTreeMap<String,String>

    /**
     * Unlike its neighbours, this POST sends no body: the user ID and code go as query parameters
     * named user_id and code, and the call suspends until the reply is parsed into
     * ActivationCodeResponse.
     */
    @retrofit2.http.POST("/api/activation_code/use_code")
    suspend fun useActivationCode(@Query("user_id") userId: String, @Query("code") activationCode: String): ActivationCodeResponse

    @POST("/v3/request_premium_user")
    fun requestPremiumUser(@Body data: HashMap<String, String>): LinkedTreeMap<String,String>

    @POST("/v3/users/account/confirm_account_request")
    fun confirmAccountRequest(@Body data: HashMap<String, String>): LinkedTreeMap<String,String>

    @POST("/v3/auth/reset-password-request")
    fun forgotPassword(@Body data: HashMap<String, String>): LinkedTreeMap<String,String>

    /**
     * Each map entry becomes one query parameter, so an empty map sends the request without a
     * query string.
     */
    @GET("/v3/content/exp-categories-and-tools/")
    fun questionCloudLandingPage(@QueryMap queryMap: HashMap<String, String>): ContainerDashboardGsonV2

    @GET("/v3/content/experiments/")
    fun questionCloudElementFromCategory(@QueryMap parameters: HashMap<String, String>): ElementsGsonV2

    /**
     * Both path segments come from the arguments and the map adds query parameters, so one call
     * fetches one step of one experiment.
     */
    @GET("/v3/content/experiments/{experiment_id}/steps/{step_id}")
    fun getStep(@Path("experiment_id") experimentid: String, @Path("step_id") stepId: String, @QueryMap parameters: HashMap<String, String>): StepGsonV2

    @GET("/v3/plans/payment_url")
    fun getUrl(@QueryMap parameters: HashMap<String, String>): RequestPremiumGsonV2

    @POST("/v3/usergroups/buy-Or-Renew")
    fun buyOrRenew(@Body data: HashMap<String, String>): LinkedTreeMap<String, String>

    @GET("/v3/users/{user_id}/check-plan")
    fun checkPlan(
            @Path("user_id") userId: String,
            @QueryMap parameters: HashMap<String, String>
    ): CheckTrialGsonV2

    @GET("/v3/content/experiments/{id_experiment}")
    fun getProfile(
            @Path("id_experiment") idExperiment: String,
            @QueryMap parameters: HashMap<String, String>
    ): ProfileGsonV2

    /**
     * Shares the experiment path with getProfile but adds a download segment and parses the reply
     * as ExperimentFullGsonV2.
     */
    @GET("/v3/content/experiments/{id_experiment}/download")
    fun getFullExperiment(
            @Path("id_experiment") idExperiment: String,
            @QueryMap parameters: HashMap<String, String>
    ): ExperimentFullGsonV2

    @POST("/v3/experiment_recommendations")
    fun getRelationsElement(@Body data: HashMap<String, String>): ElementsGsonV2

    @POST("/v3/experiment_conclusions")
    fun getConcept(@Body data: HashMap<String, String>): ConceptGsonV2

    @POST("/v3/usergroups/add")
    fun userGroupAdd(@Body data: HashMap<String, String>): LinkedTreeMap<String,String>

    @POST("/v3/usergroups/addWithCode")
    fun userGroupAddWithCode(@Body data: HashMap<String, String>): LinkedTreeMap<String,String>

    /**
     * The API key is sent as the Authorization header, and the body map allows any value type,
     * unlike the string-only maps above.
     */
    interface MailChimp{
        @POST("/3.0/lists/{idlist}/members/")
        fun question(
                @Header("Authorization") apikey: String,
                @Path("idlist") idlist: String,
                @Body data: HashMap<String, Any>
        ): LinkedTreeMap<String,String>
    }

}
