/*
 * Shows the service sites near a coordinate and lets the user search them by text. initSetup wires
 * the list, the search icon, the keyboard search action, the clear button and a text watcher, then
 * runs a first querySite. querySite sends the coordinates and the current text to the view model,
 * and the onVerifySuccess callback caches the list in queryResult. Typing filters that cached list
 * locally through initData without a new request, while emptying the field reloads from the
 * server. The shared isInputSearch flag decides whether the next result is shown with search
 * highlighting or as a plain list.
 */
package com.obreno.thacustomer.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.FuzzySearchAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.SitesByGPS
import com.obreno.thacustomer.databinding.ActivityFuzzySearchBinding
import com.obreno.thacustomer.viewmodel.ServiceRangeSiteViewModel
import com.obreno.thacustomer.views.ClearEditText

@Route(path = "/activity/FuzzySearch")
class FuzzySearchActivity :
    BizActivity<ServiceRangeSiteViewModel, ActivityFuzzySearchBinding>() {

    private var onClearButtonListener: ClearEditText.OnClearButtonListener? = null

    /**
     * True when the latest query came from an explicit search, so onVerifySuccess passes the typed
     * key to setSearchData; false means the plain list is shown.
     */
    private var isInputSearch = false

    override fun providerVMClass(): Class<ServiceRangeSiteViewModel> =
        ServiceRangeSiteViewModel::class.java

    override fun layoutId(): Int = R.layout.activity_fuzzy_search

    /**
     * Last list returned by the server; it stays null until the first success, and initData
     * filters nothing before then.
     */
    private var queryResult: MutableList<SitesByGPS>? = null

    /**
     * Filled from the "lat" intent extra; 0.0 means no value was given, and querySite replaces it.
     */
    @JvmField
    @Autowired
    var lat: Double = 0.0

    @JvmField
    @Autowired
    var long: Double = 0.0

    private var mAdapter: FuzzySearchAdapter? = null

    override fun initSetup() {
        mBinding.toolbar.finish(this)
        mBinding.toolbar.setTitle(getString(R.string.find_near_site))

        mAdapter = FuzzySearchAdapter(ArrayList()).apply {
            // Opens the site map, passing the tapped SitesByGPS as the "bean" serializable extra.
            setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as SitesByGPS
                ARouter.getInstance()
                    .build("/activity/SiteMap")
                    .withSerializable("bean", data)
                    .navigation()
            }
        }
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = mAdapter

        // The icon searches even when the field is blank.
        mBinding.ivSearch.setOnClickListener {
            isInputSearch = true
            querySite()
        }
        onClearButtonListener = object : ClearEditText.OnClearButtonListener {
            override fun clear() {
                isInputSearch = false
                querySite()
            }
        }
        mBinding.etSearch.setOnClearButtonListener(onClearButtonListener)
        // Runs before any listener has fired, so the first screen shows the plain list for the
        // starting text.
        querySite()
        mBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                // Only the search action is consumed; it returns true even for blank text, which
                // is ignored, and other actions return false so default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(mBinding.etSearch.text.toString().trim())) {
                        isInputSearch = true
                        querySite()
                    }
                    return true
                }
                return false
            }
        })
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    if (p0.isNotEmpty()) {
                        initData(p0.toString())
                    } else {
                        initData("")
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                p0?.let {
                    // The clear icon is visible only while the field holds text.
                    mBinding.etSearch.setClearIconVisible(it.length > 0)
                }
            }

        })

    }

    private fun querySite() {
        // Fall back to default coordinates when no location is set
        if (lat == 0.0) {
            // Each coordinate is checked on its own, so an exact 0.0 is treated as missing even
            // when the other coordinate was given.
            lat = 13.753888
        }
        if (long == 0.0) {
            long = 100.501388
        }
        // Loading is set before the request, and both callbacks set the state back to Normal.
        mViewModel.uiState.value = UiState.Loading
        mViewModel.query(
            lat.toString(),
            long.toString(),
            mBinding.etSearch.text.toString(),
            onVerifySuccess(),
            onVerifyFailed()
        )
    }

    /**
     * A null list still clears the loading state but leaves queryResult and the adapter unchanged.
     */
    fun onVerifySuccess(): (MutableList<SitesByGPS>?) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        it?.let {
            queryResult = it
            if (isInputSearch) {
                mAdapter?.setSearchData(it, mBinding.etSearch.text.toString().trim())
            } else {
                mAdapter?.setType()
                mAdapter?.setNewData(it)
            }
        }
    }

    /**
     * On failure the message is toasted and the previous list stays on screen.
     */
    fun onVerifyFailed(): (code: Int, message: String) -> Unit = { code, message ->
        mViewModel.uiState.value = UiState.Normal
        toast(message)
    }

    /**
     * Filters with a case-insensitive substring match on siteAddr; for example, key "road" keeps a
     * site at "Main Road" and drops one at "Park Lane". An empty key ends search mode and
     * re-queries the server.
     */
    private fun initData(key: String) {
        if (key.isNotEmpty()) {
            var mListData: MutableList<SitesByGPS> = ArrayList()
            queryResult?.let {
                // An empty or missing cached list leaves the adapter showing what it had.
                if (it.size > 0) {
                    for (i in 0 until it.size) {
                        val bean = it.get(i)
                        bean?.let {
                            if (bean.siteAddr.contains(key, true)) {
                                mListData?.add(bean)
                            }
                        }
                    }
                    mAdapter?.setSearchData(mListData, key)
                }
            }
        } else {
            isInputSearch = false
            querySite()
        }
    }
}
