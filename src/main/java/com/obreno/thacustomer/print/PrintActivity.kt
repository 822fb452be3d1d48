/*
 * Lets the user pick a printer brand, list bonded and newly found Bluetooth devices, and connect
 * or disconnect the checked one through that brand's SDK. initSetup wires the views, registers the
 * scan receiver and binds the Manager service; search fills the adapter, and connect dispatches on
 * the brand string. Every outcome, whether direct or through zhikeStatusListener and
 * onZhikeResult, ends in onConnectResult. That method sets one of three App connection flags, logs
 * a PrintStatus through the view model and redraws with showStatus. The flags live on App, so they
 * outlast this activity.
 */
package com.obreno.thacustomer.print

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlavo.sdk.client.BluetoothApi
import com.lanlavo.sdk.client.callback.printer.OnDevConnStatusListener
import com.lanlavo.sdk.device.DeviceInfo
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.SelectBlueToothAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.bean.PrintStatus
import com.obreno.thacustomer.databinding.ActivityPrintBinding
import com.obreno.thacustomer.dialog.PrintDialogFragment
import com.obreno.thacustomer.print.newprint.ConnectStatusListener
import com.obreno.thacustomer.print.newprint.ErrorCallback
import com.obreno.thacustomer.print.newprint.Manager
import com.obreno.thacustomer.print.newprint.OnBindServiceCallback
import com.obreno.thacustomer.print.newprint.OnSearchCallback
import com.obreno.thacustomer.print.newprint.SearchBroadcastReceive
import com.obreno.thacustomer.viewmodel.AddPrinterLogViewModel
import com.welmelio.print.MPrintPP2
import com.welmelio.print.util.ThreadUtils

/**
 * 打印机设置：选品牌（喵喵、爱立熊、智客），搜索蓝牙打印机，连接/断开。
 * 连接结果写到App的三个打印机标志上，打印工具类据此决定用哪台打印机，每次连接结果上报打印日志。
 */
class PrintActivity : BizActivity<AddPrinterLogViewModel, ActivityPrintBinding>() {

    /**
     * Holds the display text of one brand string resource. connect and onConnectResult compare it
     * with getString results, so a value matching none of the three makes connect do nothing.
     */
    private var brand = ""
    private var mAdapter: SelectBlueToothAdapter? = null
    private val searchReceive = SearchBroadcastReceive()

    override fun providerVMClass(): Class<AddPrinterLogViewModel> = AddPrinterLogViewModel::class.java

    override fun layoutId(): Int = R.layout.activity_print

    override fun initSetup() {
        mBinding.toolbar.setTitle(getString(R.string.print))
        mBinding.toolbar.finish(this)
        brand = getString(R.string.brand_name_mm)
        mBinding.tvBrand.text = brand

        // Starts empty. A row tap marks that position as checked, and connect later reads it
        // through checkItem.
        mAdapter = SelectBlueToothAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, position -> setCheckStuta(position) }
        }
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = mAdapter

        searchReceive.registerReceiver(this, searchReceive)
        // The status listener is installed only after the service binds. On fail nothing is set
        // until connect installs it again.
        Manager.getInstance().BindService(applicationContext, object : OnBindServiceCallback {
            override fun success() {
                Manager.getInstance().setConnectStatusListener(zhikeStatusListener)
            }

            override fun fail() {
            }
        })

        mBinding.llBrand.setOnClickListener { chooseBrand() }
        mBinding.tvGetPrint.setOnClickListener { search() }
        mBinding.tvGetPrint1.setOnClickListener { search() }
        mBinding.tvConnectPrint.setOnClickListener { connect() }
        mBinding.tvClosePrint.setOnClickListener { disconnect() }
        // Draws from the App flags at once, so a printer connected on an earlier visit already
        // shows as connected.
        showStatus()
    }

    private fun chooseBrand() {
        val dialog = PrintDialogFragment.newInstance()
        dialog.setOnBrandClick(object : PrintDialogFragment.onPrintBrandClick {
            override fun getBrandName(name: String) {
                brand = name
                mBinding.tvBrand.text = name
            }
        })
        dialog.show(this)
    }

    /**
     * 搜索蓝牙设备，已配对的先列出
     */
    private fun search() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // checkBluetooth is handed the adapter even when it is null or off. The list is touched
        // only after both checks below pass.
        Manager.getInstance().checkBluetooth(this, adapter)
        if (adapter == null || !adapter.isEnabled) {
            return
        }
        // Bonded devices replace the old list and the first row is checked. Found devices are
        // appended only when absent, and BluetoothDevice equality goes by address, so a bonded
        // printer seen again in a scan is not listed twice.
        mAdapter?.setNewData(ArrayList(adapter.bondedDevices))
        mAdapter?.setCheckStuta(0)
        searchReceive.startScan(adapter, object : OnSearchCallback {
            override fun begin() {
            }

            override fun finish() {
            }

            override fun searchForDevice(scanResult: BluetoothDevice) {
                if (mAdapter?.data?.contains(scanResult) == false) {
                    mAdapter?.addData(scanResult)
                }
            }
        })
    }

    private fun connect() {
        // Without a checked row nothing happens. Any running discovery is cancelled first because
        // it competes with the connection for the radio.
        val device = mAdapter?.checkItem ?: return
        BluetoothAdapter.getDefaultAdapter()?.cancelDiscovery()
        when (brand) {
            // the SDK does nothing unless activated: a refused activation is told and logged as the connection's failure
            getString(R.string.brand_name_mm) -> App.instance.printerSdkRefusal?.let {
                // The let block ends in onConnectResult, which returns Unit, not null, so connBT
                // runs only when printerSdkRefusal is null.
                toast(it)
                onConnectResult(device, false, it)
            } ?: BluetoothApi.connBT(device, object : OnDevConnStatusListener() {
                // SDK callbacks are posted to the main thread before they touch the App flags and
                // views.
                override fun onDevConnSuccess(devInfo: DeviceInfo?, wifiStatus: Int) {
                    ThreadUtils.runOnUiThread { onConnectResult(device, true, "") }
                }

                override fun onDevConnTimeout() {
                    ThreadUtils.runOnUiThread { onConnectResult(device, false, "timeout") }
                }

                override fun onDevConnFailed(devInfo: DeviceInfo?, error: Int, msg: String?) {
                    // A null message falls back to the error code as text; for example, error 3 is
                    // logged as "3".
                    ThreadUtils.runOnUiThread { onConnectResult(device, false, msg ?: error.toString()) }
                }
            })
            getString(R.string.brand_name_alx) -> {
                // made here: the printer's handlers need the main thread's looper
                val printer = MPrintPP2.getInstance(applicationContext)
                Thread {
                    // connect returns its result only once it is known, so it runs on a worker
                    // thread. A null device name is passed as an empty string.
                    val connected = printer.connect(device.name ?: "", device.address)
                    ThreadUtils.runOnUiThread { onConnectResult(device, connected, "") }
                }.start()
            }
            // Results do not come back here. The same object receives both status and error
            // callbacks and reports through onZhikeResult.
            getString(R.string.brand_name_zk) -> Manager.getInstance()
                .setConnectStatusListener(zhikeStatusListener)
                .setErrorCallback(zhikeStatusListener)
                .connect(device.address)
        }
    }

    /** 智客：连接、连接失败和已连接打印机的断开都上报打印日志 */
    private val zhikeStatusListener = object : ConnectStatusListener, ErrorCallback {
        // Address from the last onConnected in this instance. It stays empty until then, for
        // example when the printer was connected on an earlier visit.
        private var address = ""

        override fun onConnecting(address: String) {
        }

        override fun onConnected(address: String) {
            ThreadUtils.runOnUiThread {
                this.address = address
                onZhikeResult(address, true, "")
            }
        }

        // Acts only while the zk flag is set. With no known address there is no device to log, so
        // the flag is just cleared and the screen redrawn.
        override fun onDisconnected() {
            ThreadUtils.runOnUiThread {
                if (App.instance.isZhikeConnect) {
                    if (address.isEmpty()) {
                        App.instance.isZhikeConnect = false
                        showStatus()
                    } else {
                        onZhikeResult(address, false, "disconnected")
                    }
                }
            }
        }

        override fun onError(address: String, e: Exception) {
            ThreadUtils.runOnUiThread { onZhikeResult(address, false, e.message ?: "") }
        }
    }

    private fun onZhikeResult(address: String, connected: Boolean, errMsg: String) {
        // Builds the device from the MAC text; getRemoteDevice throws IllegalArgumentException for
        // a malformed address. The brand is forced to brand_name_zk, whatever brand is selected.
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        onConnectResult(device, connected, errMsg, getString(R.string.brand_name_zk))
    }

    /**
     * 连接结果：设置对应品牌的连接标志，并上报打印日志（fstate 1成功 0失败）
     */
    private fun onConnectResult(device: BluetoothDevice, connected: Boolean, errMsg: String, brand: String = this.brand) {
        // brand defaults to the current selection. An unknown brand sets no flag, but the
        // PrintStatus below is still logged.
        when (brand) {
            getString(R.string.brand_name_mm) -> App.instance.isMiaoMiaoConnect = connected
            getString(R.string.brand_name_alx) -> App.instance.isAilixiongConnect = connected
            getString(R.string.brand_name_zk) -> App.instance.isZhikeConnect = connected
        }
        // Logged for success and failure alike; device.name may be null and is passed on
        // unchanged.
        mViewModel.add(PrintStatus(errMsg, device.name, device.address, if (connected) 1 else 0, brand))
        showStatus()
    }

    private fun disconnect() {
        // Disconnects every connected brand, not only the selected one. Each flag is cleared right
        // away rather than after an SDK callback.
        if (App.instance.isMiaoMiaoConnect) {
            BluetoothApi.disconnBT()
            App.instance.isMiaoMiaoConnect = false
        }
        if (App.instance.isAilixiongConnect) {
            MPrintPP2.getInstance()?.disconnect()
            App.instance.isAilixiongConnect = false
        }
        if (App.instance.isZhikeConnect) {
            Manager.getInstance().stop()
            App.instance.isZhikeConnect = false
        }
        showStatus()
    }

    /**
     * 标签打印机（喵喵、爱立熊）显示在第一行，智客显示在第二行；都未连接时显示搜索入口
     */
    private fun showStatus() {
        val app = App.instance
        // For example, with alx and zk both connected, both rows show and llNoPrint hides. Row one
        // takes MPrintPP2's device info, and tvPrintStatus shows brand_name_alx because the when
        // checks mm, then alx, then zk.
        val labelConnected = app.isMiaoMiaoConnect || app.isAilixiongConnect
        mBinding.llPrintNameMacP1.setVisible(labelConnected)
        mBinding.tvChoiceP1.isChecked = labelConnected
        mBinding.llPrintNameMac.setVisible(app.isZhikeConnect)
        mBinding.tvChoiceP2.isChecked = app.isZhikeConnect
        mBinding.llNoPrint.setVisible(!labelConnected && !app.isZhikeConnect)
        if (app.isMiaoMiaoConnect) {
            val device = BluetoothApi.getCurrentBTDevice()
            mBinding.tvBlueNameP1.text = device?.name ?: ""
            mBinding.tvBlueMacP1.text = device?.address ?: ""
        } else if (app.isAilixiongConnect) {
            // A null instance or devInfo leaves both fields as empty strings.
            val devInfo = MPrintPP2.getInstance()?.sdk?.devInfo
            mBinding.tvBlueNameP1.text = devInfo?.name ?: ""
            mBinding.tvBlueMacP1.text = devInfo?.address ?: ""
        }
        if (app.isZhikeConnect) {
            // The zk row gets only the brand name, and its MAC field is not set here.
            mBinding.tvBlueName.text = getString(R.string.brand_name_zk)
        }
        mBinding.tvPrintStatus.text = when {
            app.isMiaoMiaoConnect -> getString(R.string.brand_name_mm)
            app.isAilixiongConnect -> getString(R.string.brand_name_alx)
            app.isZhikeConnect -> getString(R.string.brand_name_zk)
            else -> ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any scan and drops the receiver that initSetup registered.
        BluetoothAdapter.getDefaultAdapter()?.cancelDiscovery()
        searchReceive.removeReceiverCache(this, searchReceive)
    }
}
