/*
 * Builds an API client through ApiFactory for a base URL and interface class, and hands it one
 * OkHttp interceptor that adds the token, language, device and version headers plus an MD5
 * "appSecret" signature to each request it handles. The signature comes from the URL path for GET
 * requests and for POSTs that have no body or a multipart body; for other POSTs it comes from the
 * body text. Subclasses pass call results through request, which unwraps data on success codes,
 * handles code 70001 as an expired login and throws NetworkApiException for any other code.
 */
package com.obreno.thacustomer.base

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.obreno.baselib.network.ApiFactory
import com.obreno.baselib.network.NetworkApiException
import com.obreno.thacustomer.App
import com.obreno.thacustomer.BuildConfig
import com.obreno.thacustomer.R
import com.obreno.thacustomer.api.HttpCode
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.DESUtils
import com.obreno.thacustomer.uitls.DeviceUtil
import com.obreno.thacustomer.uitls.DisplayUtil
import com.obreno.thacustomer.uitls.LanguageSPUtil
import com.obreno.thacustomer.uitls.MD5Utils
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer

abstract class AbsRetrofitManager<A>(private val baseUrl: String, private val cla: Class<A>) {
    private var dialog: Dialog? = null

    /**
     * The lambda runs on first access, after construction has already assigned
     * setupHeaderInterceptor, so the interceptor is non-null when the client is built.
     */
    val api: A by lazy {
        ApiFactory.create(baseUrl, cla, loggable = BuildConfig.DEBUG, interceptors = arrayOf(setupHeaderInterceptor))
    }

    /**
     * 添加公共参数
     */
    private val setupHeaderInterceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        // For example, path segments ["user", "info"] become "/user/info", and the header is the
        // MD5 of that string followed by the fixed suffix in getSecret.
        var appS = ""
        when {
            request.method == "POST" -> {
                if (request.body == null || request.body is MultipartBody) {
                    appS = "/" + getSecretUrl(request.url.pathSegments)
                    appS = getSecret(appS)
                } else {
                    // The body is signed as read by getBody; if that returns null, toString()
                    // turns the header into the text "null".
                    val body = getBody(request.body!!)
                    appS = body?.let { getSecret(it) }.toString()
                }

            }
            else -> {
                appS = "/" + getSecretUrl(request.url.pathSegments)
                appS = getSecret(appS)
            }
        }

        // Encrypted again on every request, with the same fixed version string that HeaderInfo
        // reports.
        val appVersion: String = DESUtils.encrypt("3.0.7")

        val builder = request.newBuilder()
            .header("token", UserInfoMk.token)
            .header("lang", LanguageSPUtil.getInstance(App.instance).language)
            .header("App-Platform", "Android-com.jtexpress.ThClient")
            .header("App-Version", appVersion) // 应用的版本（自定义）
            .header("Device-Name", Build.BRAND + Build.MODEL) // 设备品牌+机型（自定义）
            .header("OS-Type", "1") // 操作（ios:2 ， android：1 ）
            .header("Device-Version", "Android-" + Build.VERSION.RELEASE)
            .header("appSecret", appS)
            .header(
                "versionInfo",
                Gson().toJson(HeaderInfo())
            )
            .method(request.method, request.body)
        // Multipart bodies are left out of the log.
        if (null != request.body && request.body !is MultipartBody) {
            Log.i("请求body==", request.body?.let { getBody(it) })
        }

        chain.proceed(builder.build())
    }

    /**
     * Default values read user and device state when the object is constructed, so each request
     * serializes a fresh snapshot into the versionInfo header.
     */
    data class HeaderInfo(
        var appversion: String = "3.0.7", //App版本号
        var devicename: String = Build.BRAND + Build.MODEL,  //设备名称
        var vipid: String = UserInfoMk.getUserName(),  //客户的vipId
        var systemtype: String = "Android",  // 设备系统（ios Android）
        var devicemodel: String = Build.MODEL,  //机型
        var operator: String = DeviceUtil.getNetworkOperatorName(),  //运营商
        var connectiontype: String = DeviceUtil.getNetworkType(),  //网络类型
        var screenwidth: String = DisplayUtil.getScreenWidth(),  //屏幕宽度
        var screenheight: String = DisplayUtil.getScreenHeight(),  //屏幕高度
        var uimode: String = "Android_JT_Express",
        var deviceid: String = DeviceUtil.getAndroidID(),  //设备唯一标识
        var systemversion: String = "Android " + Build.VERSION.RELEASE,  //系统版本
        var jailbreak: String = DeviceUtil.isDeviceRooted() // 是否越狱设备
    )

    /**
     * Only switches to the Default dispatcher and returns resp unchanged; no response code is
     * checked.
     */
    suspend fun <T> requestRaw(resp: T): T {
        return withContext(Dispatchers.Default) {
            resp
        }
    }

    /**
     * Returns data for any code in HttpCode.codeList. The cast is unchecked, so a null data passes
     * through.
     */
    suspend fun <T> request(resp: BaseResponse<T>): T {
        return withContext(Dispatchers.Default) {
            if (HttpCode.codeList.contains(resp.code)) {
                return@withContext resp.data as T
            } else if (resp.code == 70001) {
                resp.msg = App.instance.getString(R.string.login_fail)
                if (!TextUtils.isEmpty(UserInfoMk.token)) {
                    ARouter.getInstance().build("/activity/ThailandLogin").navigation()
                    UserInfoMk.token = ""
                }
            }

            // Reached for every code that is not a success; a null msg falls back to the generic
            // network error string.
            throw NetworkApiException(resp.code, resp.msg ?: App.instance.getString(R.string.networkError))
        }
    }

    /**
     * Returns early while a dialog is already showing, so a second call does not stack another
     * dialog. The confirm button opens the guide screen in a fresh task.
     */
    private fun showDialog() {
        if (null != dialog && dialog?.isShowing!!) {
            return
        }
        dialog = Dialog(App.instance, R.style.Dialog)
        val view: View = LayoutInflater.from(App.instance).inflate(R.layout.dialog_token_tips, null)
        dialog?.setContentView(view)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        val btn_cancel = dialog!!.findViewById<TextView>(R.id.tv_cancel)
        val btn_show = dialog!!.findViewById<TextView>(R.id.tv_ok)
        btn_cancel.setOnClickListener {
            dialog?.dismiss()
        }
        btn_show.setOnClickListener {
            ARouter.getInstance().build("/activity/Guide")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                .navigation()
        }
    }

    /**
     * The signature is the MD5 of the input followed by a fixed suffix.
     */
    private fun getSecret(url: String): String {
        val secret = url + "YOUR_APP_SECRET_SALT"
        return MD5Utils.MD5Encode(secret)
    }

    /**
     * Joins the segments with "/" and then drops the trailing slash. An empty list gives an end
     * index of -1, and substring throws.
     */
    private fun getSecretUrl(list: List<String>): String {
        val stb = StringBuffer()
        for (index in list.indices) {
            stb.append(list[index]).append("/")
        }
        // 去掉末尾的 "/"
        return stb.toString().substring(0, stb.toString().length - 1)
    }

    /**
     * Returns "" if writing the body fails or if it has no content type. Otherwise the buffer is
     * decoded with the content type's charset, or UTF-8 when it names none.
     */
    private fun getBody(body: RequestBody): String? { //请求体
        val buffer = Buffer()
        try {
            body.writeTo(buffer)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        val charset = Charset.forName("UTF-8")
        if (body.contentType() != null) {
            return body.contentType()?.charset(charset)?.let { buffer.readString(it) }
        }
        return ""
    }

}
