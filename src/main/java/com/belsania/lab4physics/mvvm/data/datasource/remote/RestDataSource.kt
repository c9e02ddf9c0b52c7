/*
 * Declares the app's HTTP endpoints as a Retrofit interface, grouped into home, consumer content
 * and quizzes, branded labs, and user account calls. Each method is a suspend call that Retrofit
 * turns into one request. GET methods take their query parameters from a map and fill path
 * segments from arguments, while POST and PUT methods send a map as the request body. Every call
 * returns the shared ApiResponseModel except the experiments-and-tools call, which has its own
 * response type.
 */
package com.belsania.lab4physics.mvvm.data.datasource.remote

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseExpToolModel
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Every path begins with a slash, so Retrofit resolves it from the host root and drops any path
 * segment in the base URL.
 */
interface RestDataSource {

    /*
    ==============================================================================================
    Home
    ==============================================================================================
    */
    @GET("/v3/content/app-home-v3/")
    suspend fun getHomeSegmentB2(@QueryMap hashMap: HashMap<String, String>): ApiResponseModel

    /**
     * Each QueryMap entry becomes one query parameter, and an empty map adds none.
     */
    @GET("/v3/deal-manager/user-classroom")
    suspend fun getDataClassroom(@QueryMap hashMap: HashMap<String, String>): ApiResponseModel

    /*
    ==============================================================================================
    Segment B2C
    ==============================================================================================
    */
    @GET("/v3/content/exp-categories-and-tools/")
    suspend fun getExpAndTools(@QueryMap queryMap: HashMap<String, String>): ApiResponseExpToolModel

    @GET("/v3/themes/")
    suspend fun getThematics(@QueryMap hashMap: HashMap<String, String>): ApiResponseModel

    /**
     * The themeId argument fills the {theme_id} segment and is URL-encoded, since Path values are
     * encoded by default.
     */
    @GET("/v3/themes/{theme_id}")
    suspend fun getThematicDetail(
        @Path(value = "theme_id") themeId: String,
        @QueryMap hashMap: HashMap<String, String>
    ): ApiResponseModel

    @GET("/v3/news/")
    suspend fun getNews(@QueryMap hashMap: HashMap<String, String>): ApiResponseModel

    @GET("/v3/content/experiments/{id_experiment}")
    suspend fun getExperimentDetail(
        @Path(value = "id_experiment") idExperiment: String,
        @QueryMap hashMap: HashMap<String, String>
    ): ApiResponseModel

    @GET("/v3/quiz/")
    suspend fun getQuizzes(@QueryMap queryMap: HashMap<String, String>): ApiResponseModel

    @GET("/v3/quiz/from-code")
    suspend fun getQuizFromCode(@QueryMap queryMap: HashMap<String, String>): ApiResponseModel

    /**
     * The trailing slash is sent as written. The question endpoint below has none, so the two
     * forms must not be swapped.
     */
    @GET("/v3/quiz/{id_quiz}/")
    suspend fun getQuizProfile(
        @Path(value = "id_quiz") idQuiz: String,
        @QueryMap queryMap: HashMap<String, String>
    ): ApiResponseModel

    @GET("/v3/question/{id_question}")
    suspend fun getQuizQuestion(
        @Path(value = "id_question") idQuestion: String,
        @QueryMap queryMap: HashMap<String, String>
    ): ApiResponseModel

    /**
     * The body is serialized by whatever converter Retrofit was built with. This call takes only
     * string values.
     */
    @POST("/v3/quiz/start-execution")
    suspend fun startQuizExecution(@Body body: HashMap<String, String>): ApiResponseModel

    /**
     * Typing the values as Any lets one body mix strings with other value types, unlike the
     * string-only start call.
     */
    @POST("/v3/quiz/submit-answer")
    suspend fun submitQuizQuestionAnswer(@Body body: HashMap<String, Any>): ApiResponseModel

    @POST("/v3/quiz/finish-execution")
    suspend fun finishQuizExecution(@Body body: HashMap<String, Any>): ApiResponseModel

    /*
    ==============================================================================================
    Segment B2B
    ==============================================================================================
    */
    @GET("/v3/content/branded-lab-category/")
    suspend fun getBrandedLabs(@QueryMap hashMap: HashMap<String, String>): ApiResponseModel

    @GET("/v3/content/branded-lab-category/{brand_id}")
    suspend fun getBrandedExp(
        @Path(value = "brand_id") brandId: String,
        @QueryMap hashMap: HashMap<String, String>
    ): ApiResponseModel


    /*
    ==============================================================================================
    User
    ==============================================================================================
    */
    @POST("/v3/activation-code/use-code/")
    suspend fun useActivationCode(@Body body: HashMap<String, String>): ApiResponseModel

    /**
     * The name in each Path annotation must match its own placeholder, such as {user_id} here and
     * {idUser} below; otherwise Retrofit rejects the method when it is first used.
     */
    @GET("/v3/users/{user_id}/check-usergroup")
    suspend fun getPlan(
        @Path(value = "user_id") userId: String,
        @QueryMap queryMap: HashMap<String, String>
    ): ApiResponseModel

    /**
     * This is the only endpoint here with neither a query map nor a body, so the user id in the
     * path is the whole request input.
     */
    @GET("/v3/users/{idUser}")
    suspend fun getUser(
        @Path(value = "idUser") idUser: String
    ): ApiResponseModel

    /**
     * Both lookups send their parameters as a query string, so the values show up in the request
     * URL.
     */
    @GET("/v3/users/user-exists")
    suspend fun userExists(@QueryMap queryMap: HashMap<String, String>): ApiResponseModel

    @GET("/v3/auth/user-login-types")
    suspend fun userLoginTypes(@QueryMap queryMap: HashMap<String, String>): ApiResponseModel

    @POST("/v3/auth/register")
    suspend fun userRegister(@Body body: HashMap<String, String>): ApiResponseModel

    @POST("/v3/auth/login")
    suspend fun userLogin(@Body body: HashMap<String, String>): ApiResponseModel

    @POST("/v3/auth/reset-password-request")
    suspend fun userResetPassword(@Body body: HashMap<String, String>): ApiResponseModel

    /**
     * This is the only PUT call. Like the other auth calls, it sends a string-only map as its
     * body.
     */
    @PUT("/v3/auth/update-user")
    suspend fun userUpdate(@Body body: HashMap<String, String>): ApiResponseModel

}
