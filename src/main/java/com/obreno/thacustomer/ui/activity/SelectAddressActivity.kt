/*
 * Lets the user pick an address from a list bundled in the app's assets and returns the choice to
 * the calling screen. During setup, a coroutine reads and parses assets/address.json on an IO
 * thread, stores the result in titleList and adds it to the adapter on the main thread. Text typed
 * into the input is matched against titleList to rebuild searchList, and the adapter shows either
 * the matches or the full list. Tapping a row puts the chosen bean under the "data" extra, sets
 * RESULT_OK and finishes.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.SelectAddressAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.bean.SelectAddressBean
import com.obreno.thacustomer.databinding.ActivitySelectAddressBinding
import com.obreno.thacustomer.uitls.ThreadPoolManager
import com.obreno.thacustomer.views.DelayedEditText
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectAddressActivity : BizActivity<BizViewModel, ActivitySelectAddressBinding>() {
    internal var mAdapter: SelectAddressAdapter? = null
    /**
     * Holds the full parsed address list once loading finishes; every search scans it.
     */
    internal var titleList = arrayListOf<SelectAddressBean>()
    /**
     * Holds the rows matching the current non-empty query; whether it is empty decides which list
     * a tapped position indexes.
     */
    private var searchList = arrayListOf<SelectAddressBean>()
    private var job: Job? = null

    override fun layoutId(): Int {
        return R.layout.activity_select_address
    }

    override fun initSetup() {
        initView()
        initData()
        initListener()
    }

    override fun providerVMClass(): Class<BizViewModel>? {
        return BizViewModel::class.java
    }


    private fun initView() {
        mBinding.toolbar.setTitle(getString(R.string.select_address))
        mBinding.toolbar.finish(this)
        mAdapter = SelectAddressAdapter(titleList)
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = mAdapter
    }

    private fun initData() {
        getAddress()
    }

    private fun initListener() {
        mBinding.ivClear.setOnClickListener {
            // Clearing the text triggers the text listener with an empty key, which restores the
            // full list.
            mBinding.etInput.setText(null)
        }

        mBinding.etInput.setDelayMillis(0)
        mBinding.etInput.setOnTextChangerListener(object : DelayedEditText.OnTextChangerListener {
            override fun onTextChanger(editable: Editable) {
                val text = editable.toString().trim()
                setItemRedKey(text)
            }
        })

        mAdapter?.setOnItemClickListener { _, _, position ->
            var data = SelectAddressBean()
            // Positions refer to searchList while a query has matches and to titleList otherwise;
            // for example, if a query matches three entries, tapping position 1 returns
            // searchList[1].
            data = if (searchList.size > 0) {
                searchList[position]
            } else {
                titleList[position]
            }
            val intent = Intent()
            intent.putExtra("data", data)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * 搜索内容
     */
    private fun setItemRedKey(key: String) {
        // A non-empty key rebuilds searchList with every entry whose area, town, city, postcode or
        // English area name contains the key, compared case-sensitively.
        if (!TextUtils.isEmpty(key)) {
            searchList.clear()
            val size = titleList.size
            for (i in 0 until size) {
                val data = titleList[i]
                if (data.areaname.contains(key) || data.townname.contains(key) || data.cityname.contains(
                        key
                    ) || data.postcode.contains(key) || data.areaname_en.contains(key) || data.areaname_en.contains(
                        key
                    ) || data.areaname_en.contains(key)
                ) {
                    searchList.add(data)
                }
                // The adapter is updated once, after the last entry is checked, with either the
                // matches plus the key or an empty list; if titleList is empty the loop never runs
                // and the adapter is left unchanged.
                if (i == titleList.size - 1) {
                    if (searchList.size > 0) {
                        mAdapter?.setSearchData(searchList, key)
                    } else {
                        mAdapter?.setNewData(searchList)
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        } else { //为空表示用户清空了搜索内容
            // An empty key drops the matches so clicks index titleList again, and the adapter goes
            // back to the full list.
            searchList.clear()
            mAdapter?.setSearchKeyType()
            mAdapter?.setNewData(titleList)
        }
    }

    /***
     * 获取本地数据
     ***/
    private fun getAddressData() {
        ThreadPoolManager.get().execute(Runnable {
            val builder = StringBuilder()
            try {
                val inputStream = resources.assets.open("address.json")
                val inputStreamReader = InputStreamReader(inputStream)
                val reader = BufferedReader(inputStreamReader)
                var line = reader.readLine()
                while (line != null) {
                    builder.append(line)
                    line = reader.readLine()
                }
                reader.close()
                inputStreamReader.close()
                inputStream.close()

            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                val type = object : TypeToken<ArrayList<SelectAddressBean>>() {

                }.type
                titleList = Gson().fromJson<ArrayList<SelectAddressBean>>(builder.toString(), type)
                if (titleList.size > 0) {
                    runOnUiThread {
                        mAdapter?.addData(titleList)
                    }
                }
            } catch (e: Exception) {

            }
        })
    }


    private fun getAddress() {
        job = lifecycleScope.launch {
            // The file read and JSON parse run on the IO dispatcher, then the coroutine resumes on
            // the main thread, so addData touches the adapter from the UI thread.
            val list = withContext(Dispatchers.IO) { addressData() }
            // An empty result adds nothing to the adapter.
            if (list.size > 0) {
                mAdapter?.addData(list)
            }
        }
    }

    private suspend fun addressData(): ArrayList<SelectAddressBean> {
        val builder = StringBuilder()
        val inputStream = resources.assets.open("address.json")
        val inputStreamReader = InputStreamReader(inputStream)
        val reader = BufferedReader(inputStreamReader)
        try {
            // Lines are joined without separators; the dropped line breaks between JSON tokens are
            // only whitespace to the parser.
            var line = reader.readLine()
            while (line != null) {
                builder.append(line)
                line = reader.readLine()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The readers and stream are closed in finally, so they are released even if reading
            // fails partway through.
            reader.close()
            inputStreamReader.close()
            inputStream.close()
        }
        val type = object : TypeToken<ArrayList<SelectAddressBean>>() {}.type
        // Replaces titleList with the parsed list as well as returning it, so later searches scan
        // the loaded data.
        titleList = Gson().fromJson<ArrayList<SelectAddressBean>>(builder.toString(), type)
        return titleList
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the address load if it is still running when the activity is destroyed.
        job?.cancel()
    }
}
