/*
 * Runs the premium paywall screen's logic: Play Billing setup, product lookup and purchase,
 * granting premium or a trial through the authentication DAO, fetching the user's plan, and
 * redeeming activation codes. billingSetup creates the BillingClient, and once it connects,
 * queryProduct fills productDetails, price and currency, and reloadPurchase looks up earlier
 * purchases. launchBillingFlow needs both billingClient and productDetails to be set first.
 * Purchase results come back through purchasesUpdatedListener into completePurchase and
 * getPremium, which report to the UI through the loading-block and dialog flows. The
 * companion-object flags are shared by every instance of this view model, so one screen's state is
 * seen by the others.
 */
package com.belsania.lab4physics.mvvm.ui.controller.premium

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.premium.ModelPlan
import com.belsania.lab4physics.mvvm.data.repository.HomeRepository
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import com.belsania.lab4physics.mvvm.ui.controller.BaseViewModel
import com.belsania.lab4physics.mvvm.utils.Utils
import java.util.HashMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

@HiltViewModel
class PremiumViewModel @Inject constructor(
    private val utils: Utils,
    private val userUseCases: UserUseCases,
    private val homeRepository: HomeRepository,
    application: Application

) : BaseViewModel(application) {

    //billing
    private lateinit var billingClient: BillingClient
    /**
     * Set only inside the queryProductDetailsAsync callback; reading it before that callback has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var productDetails: ProductDetails
    /**
     * Written by completePurchase and by purchasesListener, so it holds whichever purchase was
     * reported last.
     */
    private lateinit var purchase: Purchase
    /**
     * The single in-app product that queryProduct is asked for once billing connects.
     */
    private val premiumProductId = "cl.belsania.lab4uapp.premium2023"

    //api
    internal val _apiResponse = MutableLiveData(ApiResponseModel())
    /**
     * Carries both no-internet results and activation-code responses; isOnline and stopLoading
     * reset it to an empty ApiResponseModel.
     */
    val apiResponse: LiveData<ApiResponseModel> get() = _apiResponse // general data activation code

    /**
     * Declared but not written anywhere in this class.
     */
    private val _isLogin = MutableLiveData<Boolean>() // false : you need to log in
    val isLogin: LiveData<Boolean> get() = _isLogin //IsLogin

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()


    /***********V2*********/
    private val _plan = MutableLiveData<ModelPlan>() // USER PLAN

    /**
     * Filled by fetchPlanApiV3Exp with the ModelPlan parsed from the plan API response.
     */
    val plan: LiveData<ModelPlan> get() = _plan

    //activation code join class
    private val _activationCodeResponse = MutableLiveData<ApiResponseModel>()
    /**
     * Receives the same response object that is posted to apiResponse by the two activation-code
     * methods.
     */
    val activationCodeResponse: LiveData<ApiResponseModel> get() = _activationCodeResponse
    /**
     * Changed only through enabledDialogActivationResponse.
     */
    private val _dialogActivationCode = MutableStateFlow(false) // dialog activation response
    val dialogActivationCode: StateFlow<Boolean> get() = _dialogActivationCode

    private val _trial = MutableLiveData<Boolean>()
    val trial: LiveData<Boolean> = _trial

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = _isLoading

    companion object {
        private const val TAG = "PremiumViewModel"
        /**
         * Held in the companion object, so this guard and the flows and states below it outlive
         * any single view model and are shared by all instances. init resets calling,
         * mIsLoadingBlock and mDialogPremium, but it leaves the three view-enable states
         * unchanged.
         */
        private var calling: MutableState<Boolean> = mutableStateOf(false)
        private val mIsLoadingBlock = MutableStateFlow(false)
        private val mDialogPremium = MutableStateFlow(false)
        private val mViewOptionsEnable: MutableState<Boolean> = mutableStateOf(true)
        private val mViewJoinClassEnable: MutableState<Boolean> = mutableStateOf(false)
        private val mViewJoinEvaluationEnable: MutableState<Boolean> = mutableStateOf(false)
        fun setViewOptionsEnable(value:Boolean) {
            mViewOptionsEnable.value = value
        }

        fun setViewJoinClassEnable(value:Boolean) {
            mViewJoinClassEnable.value = value
        }

        fun setViewJoinEvaluationEnable(value:Boolean) {
            mViewJoinEvaluationEnable.value = value
        }
    }

    /**
     * Set to true by launchBillingFlow and trialConsumed, then set back to false by each purchase
     * outcome or by the end of the backend call.
     */
    val isLoadingBlock: StateFlow<Boolean> get() = mIsLoadingBlock

    val dialogPremium: StateFlow<Boolean> get() = mDialogPremium

    val viewOptionsEnable: MutableState<Boolean> get() = mViewOptionsEnable
    val viewJoinClassEnable: MutableState<Boolean> get() = mViewJoinClassEnable
    val viewJoinEvaluationEnable: MutableState<Boolean> get() = mViewJoinEvaluationEnable

    private val _dialogTrial = MutableStateFlow(false)
    val dialogTrial: StateFlow<Boolean> get() = _dialogTrial

    private val _price = MutableStateFlow("")
    /**
     * Left empty until queryProduct succeeds, so the UI shows no price before billing has
     * connected.
     */
    val price: StateFlow<String?> get() = _price

    private val _currencyCode = MutableStateFlow("")
    val currencyCode: StateFlow<String> get() = _currencyCode

    private val _error = MutableStateFlow(false)

    val error: StateFlow<Boolean?> get() = _error

    private val _errorMsj = MutableStateFlow("")

    val errorMsj: StateFlow<String?> get() = _errorMsj

    init {
        // These resets run on every construction, so a new screen does not inherit a stuck loading
        // block, an open premium dialog or an active purchase guard.
        calling.value=false
        mIsLoadingBlock.value = false
        mDialogPremium.value = false
        // Starts the plan fetch as soon as the view model is created, without waiting for billing.
        fetchPlanApiV3Exp()
    }

    /**
     * A getter rather than a stored value, so every access asks userUseCases again.
     */
    val userCurrent: UserModel get() = userUseCases.getCurrentUser()

    /**
     * Both loading updates run one after the other in the same call, so isLoading is true only for
     * a moment. The result is returned directly, and the no-internet response is also posted for
     * observers.
     */
    fun isOnline(): Boolean {
        _apiResponse.postValue(ApiResponseModel())
        _isLoading.update { true }

        return if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
            _isLoading.update { false }
            false
        } else {
            _isLoading.update { false }
            true
        }
    }

    /**
     * Every code except OK and ITEM_ALREADY_OWNED just clears the loading block.
     * ITEM_ALREADY_OWNED goes straight to getPremium without a Purchase object, so a user who
     * already owns the product is granted premium again on the backend.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null purchase list with OK does nothing, and the loading block then stays on.
                purchases?.apply {
                    for (purchase in purchases) {
                        completePurchase(purchase)
                    }
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED ->
                mIsLoadingBlock.update { false }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                mIsLoadingBlock.update { false }
            }

            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                mIsLoadingBlock.update { false }
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED->{
                getPremium()
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                mIsLoadingBlock.update { false }
            }
            else -> {
                mIsLoadingBlock.update { false }
                // Handle any other error codes.
                Log.e(TAG, "error desconocido")
            }
        }
    }

    /**
     * Must be called before queryProduct, launchBillingFlow or reloadPurchase, because they use
     * the lateinit billingClient. Calling it again replaces the client without ending the old
     * connection.
     */
    fun billingSetup(activity: Activity) {
        billingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "Billing response OK")
                    //Aqui ya estamos conectados, consultamos el producto lo creamos y recuperamos las compras antiguas.
                    queryProduct(premiumProductId)
                    reloadPurchase()

                } else {
                    Log.e(TAG, billingResult.debugMessage)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.i(TAG, "Billing connection disconnected")
            }
        })
    }

    /**
     * Only whether the returned list is empty is checked, and only its first element is kept. If
     * the product has no one-time offer, both currency and price fall back to "$".
     */
    fun queryProduct(productId: String)
    {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(
                                productId
                            )
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()
        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams
        ) { _, productDetailsList ->
            // process returned productDetailsList
            if (productDetailsList.isNotEmpty() ) {

                productDetails = productDetailsList[0]

                Log.i(TAG, "Tamaño de la lista de productos: ${productDetailsList.size}")
                Log.i(TAG, "Detalles del producto: ${productDetails.oneTimePurchaseOfferDetails?.formattedPrice}")
                _currencyCode.update { productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "$" }
                _price.update { productDetails.oneTimePurchaseOfferDetails?.formattedPrice ?: "$" }

            } else {
                Log.e(TAG, "Found null or empty ProductDetails. " +
                        "Check to see if the Products you requested are correctly published " +
                        "in the Google Play Console."
                )

            }
        }
    }

    /**
     * The loading block is raised before the flow starts and is cleared only by
     * purchasesUpdatedListener or by getPremium.
     */
    fun launchBillingFlow(activity: Activity) {
        mIsLoadingBlock.update { true }
        Log.i(TAG, productDetails.toString())
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                .setProductDetails(productDetails)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow
        billingClient.launchBillingFlow(activity, billingFlowParams)

    }


    /**
     * PURCHASED leaves the loading block on, because getPremium clears it after the backend call.
     * PENDING reports an error and releases the UI, since the payment is not finished yet.
     */
    fun completePurchase(item: Purchase) {
        purchase = item
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PENDING -> {
                _error.update { true }
                _errorMsj.update { "Purchase is Pending. Please complete Transaction" }
                mIsLoadingBlock.update { false }
            }

            Purchase.PurchaseState.PURCHASED -> {
                getPremium()
                Log.i(TAG, "entre a pagos")

            }

            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                mIsLoadingBlock.update { false }
            }
        }
    }

    /**
     * The shared calling flag lets the grant run at most once until the next construction of this
     * view model. Anything set while calling is true is skipped, and only this class can touch the
     * flag. The backend call, the tracking event and the dialog all run on Dispatchers.IO. Only
     * ErrorApiGson is caught, so any other exception leaves the coroutine without clearing the
     * loading block.
     */
    fun getPremium() {
        if(!calling.value){
            calling.value=true
            val TrackerNew = TrackerFactory.getCurrentMix()
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    DAOFactory.getAuthenticationDAO()
                        .buyOrRenew(userUseCases.getCurrentUser().id, "PREMIUM_6_MONTHS")

                    val params = JSONObject()
                    params.put(TrackerProperties.usergroup_name.name, "PREMIUM_6_MONTHS")
                    TrackerNew.track(TrackerEvents.PAYWALL_GET_PREMIUM_SUCCEEDED.name, params)

                    // The dialog is shown only after buyOrRenew returns without throwing.
                    mDialogPremium.update { true }

                    mIsLoadingBlock.update { false }
                } catch (e: ErrorApiGson) {
                    e.printStackTrace()
                    mIsLoadingBlock.update { false }
                    _error.update { true }
                    _errorMsj.update { "Please contact support@vendor.example" }
                }
            }

        }

    }
    /**
     * Unlike getPremium it has no calling guard, so each call sends its own TRIAL request and
     * tracking event.
     */
    fun trialConsumed() {
        val TrackerNew = TrackerFactory.getCurrentMix()
        mIsLoadingBlock.update { true }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                DAOFactory.getAuthenticationDAO().buyOrRenew(userUseCases.getCurrentUser().id, "TRIAL")
                Log.i(TAG, "Trial consumed")
                val params = JSONObject()
                params.put(TrackerProperties.source_name.name, "LAB4UAPP")
                params.put(TrackerProperties.usergroup_name.name, "TRIAL")
                TrackerNew.track(TrackerEvents.PAYWALL_FREE_TRIAL_SUCCEEDED.name, params)


                _dialogTrial.update { true }
                mIsLoadingBlock.update { false }
            } catch (e: ErrorApiGson) {
                e.printStackTrace()
                mIsLoadingBlock.update { false }
                _error.update { true }
                _errorMsj.update { "please try again " }
            }
        }

    }

    /**
     * Only remembers the first earlier purchase in the purchase field. It does not call
     * completePurchase, so an earlier purchase found here grants nothing by itself.
     */
    private val purchasesListener =
        PurchasesResponseListener { billingResult, purchases ->
            if (purchases.isNotEmpty()) {
                purchase = purchases.first()
                Log.e(TAG, "Previous Purchase Found")

            }
        }

    /**
     * Runs asynchronously after the billing connection succeeds, and its results arrive in
     * purchasesListener.
     */
    private fun reloadPurchase() {



        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient.queryPurchasesAsync(
            queryPurchasesParams,
            purchasesListener
        )
    }

    /**
     * The response is serialized with Gson, wrapped in a JSONObject, turned back into a string and
     * then parsed as ModelPlan. This turns the untyped response into the typed model. A code
     * rejected by validateCodeResponse sets the error flow instead of the plan.
     */
    fun fetchPlanApiV3Exp() {
        println("debug fetch APi")
        viewModelScope.launch(Dispatchers.IO) {
            val resultRemote = getPlan()

            if (utils.validateCodeResponse(resultRemote.code)) {
                println("resultRes ${resultRemote.response}")

                // If resultRemote.response serializes to something that is not a JSON object, the
                // JSONObject constructor throws here.
                val data =
                    JSONObject(Gson().toJson(resultRemote.response))

                val newPlan = GsonBuilder().create().fromJson(
                    data.toString(),
                    ModelPlan::class.java
                )
                _plan.postValue(newPlan)
                delay(500)
            }else{
                _error.update { true }
                _errorMsj.update { "please try again " }

            }
            // Nothing follows these delays, so they only keep the coroutine alive a little longer.
            delay(1000)
        }
    }

    /**
     * The user id is read from two places: from userUseCases for the query parameters, and from
     * the Lab4BCv2 singleton for the repository's first argument.
     */
    suspend fun getPlan(): ApiResponseModel {
        val params: HashMap<String, String> = HashMap()
        params["user_id"] = userUseCases.getCurrentUser().id
        params["device"] = "ANDROID"
        return homeRepository.getPlanFromApiV3(Lab4BCv2.getInstance().user.id, params)

    }

    /**
     * In the offline branch, isLoading stays true until stopLoading is called. In the online
     * branch, it is cleared only when the use-case callback fires.
     */
    fun useActivationCodeJoinClass(code: String) {
        _isLoading.update { true }
        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
        } else {
            viewModelScope.launch(Dispatchers.IO){
                userUseCases.useActivationCode(code) { response ->
                    _activationCodeResponse.postValue(response)
                    _apiResponse.postValue(response)
                    _isLoading.update { false }
                }
            }
        }
    }

    /**
     * Follows the same flow as the join-class variant, but resolves the code through
     * getIdQuizFromCode.
     */
    fun useActivationCodeJoinEvaluation(code: String) {
        _isLoading.update { true }
        if (!utils.isOnline(context)) {
            _apiResponse.postValue(ApiResponseModel().getResponseNoInternet())
        } else {
            viewModelScope.launch(Dispatchers.IO){
                userUseCases.getIdQuizFromCode(code) { response ->
                    _activationCodeResponse.postValue(response)
                    _apiResponse.postValue(response)
                    _isLoading.update { false }
                }
            }
        }
    }


    /**
     * Lets the UI open or close the activation-response dialog directly.
     */
    fun enabledDialogActivationResponse(state:Boolean) {
        _dialogActivationCode.value = state
    }

    /**
     * The isInitialized check is needed because billingSetup may never have run, and touching an
     * unset lateinit property would throw.
     */
    override fun onCleared() {
        if(this::billingClient.isInitialized) {
            billingClient.endConnection()
        }
        Log.i(TAG, "Billing connection finished")
        Log.i(TAG, "PremiumViewModel destroyed")
    }

    /**
     * Delegates to utils, which maps a code string to an Int message id.
     */
    fun getIdMessageActivationCode(code:String):Int{
        return utils.getIdMessageActivationCode(code)
    }

    /**
     * Resets apiResponse to an empty model, so observers stop reacting to the last error or
     * result.
     */
    fun stopLoading() {
        _apiResponse.postValue(ApiResponseModel())
        _isLoading.update { false }
    }

}
