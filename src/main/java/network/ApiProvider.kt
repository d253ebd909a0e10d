package network

import android.content.Context
import api.ApiService
import retrofit2.Retrofit

/**
 * Hands the datasources their ApiService: the test Retrofit's while the url_api_prefs switch is
 * on, the production one's otherwise. The switch is read on every call, so a flip applies to the
 * next request.
 */
class ApiProvider(
    private val testRetrofit: Retrofit,
    private val retrofit: Retrofit,
    private val context: Context
) {
    private val testApi by lazy { testRetrofit.create(ApiService::class.java) }
    private val api by lazy { retrofit.create(ApiService::class.java) }

    fun apiService(): ApiService {
        // The same preference AppUtils.isUrlApiEnabled reads.
        val prefs = context.getSharedPreferences("url_api_prefs", Context.MODE_PRIVATE)
        return if (prefs.getBoolean("url_api_prefs", false)) testApi else api
    }
}
