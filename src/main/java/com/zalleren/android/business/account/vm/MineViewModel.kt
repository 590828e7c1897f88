package com.zalleren.android.business.account.vm

import androidx.lifecycle.ViewModel
import com.telnedor.litbcore.utils.LogUtils
import com.velsatia.protoapi.account.AccountGrpc
import com.velsatia.protoapi.account.GetUserInfoFakeResp
import com.velsatia.protoapi.account.GetUserInfoReq
import com.zalleren.android.config.grpcClient
import com.zalleren.android.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The account tab's data: the signed-in user's profile.
 */
class MineViewModel : ViewModel() {

    /** Loads the profile again and keeps it (see User.mapper); null when it could not be had. */
    suspend fun updateUserInfo(): GetUserInfoFakeResp? = withContext(Dispatchers.IO) {
        try {
            AccountGrpc.newBlockingStub(grpcClient).getUserInfo(GetUserInfoReq.getDefaultInstance()).also {
                if (it.result.result && it.hasData()) {
                    User.mapper(it.data)
                }
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
            null
        }
    }
}
