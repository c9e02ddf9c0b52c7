/*
 * Exposes one activation-code request as observable state: useCode sets loading, then success with
 * the repository result, an error on HTTP failure, or the initial state on I/O failure.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belsania.lab4physics.domain.BiologyRepository

import retrofit2.HttpException
import java.io.IOException

class CodeActivationViewModel(
    private val repository: BiologyRepository
) : ViewModel() {

    private val _loadingCode = MutableLiveData<ActivationCodeState>(InitCodeState)

    val loadingCode: LiveData<ActivationCodeState>
        get() = _loadingCode


    /**
     * LiveData value is set directly here, so this must run on the main thread.
     */
    suspend fun useCode(code: String) {
        _loadingCode.value = CodeLoading

        try {
            val result = repository.useActivationCode(code)
            _loadingCode.value = CodeSuccess(result)
        } catch (e: HttpException) {
            _loadingCode.value = CodeError(e)
        } catch (e: IOException) {
            _loadingCode.value = InitCodeState
        }

    }

}
