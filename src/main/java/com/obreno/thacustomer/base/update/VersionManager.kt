/*
 * Starts an update check through the update plugin. It modifies the object returned by
 * UpdateConfig.getConfig, setting VersionCheckWorker as the worker. It also sets a strategy that
 * always shows both the update and download dialogs and never auto-installs. Finally, it sets a
 * parser that turns the worker's JSON into an Update, then runs check.
 */
package com.obreno.thacustomer.base.update

import android.text.TextUtils

import com.google.gson.Gson

import org.lzh.framework.updatepluginlib.UpdateBuilder
import org.lzh.framework.updatepluginlib.UpdateConfig
import org.lzh.framework.updatepluginlib.base.UpdateParser
import org.lzh.framework.updatepluginlib.base.UpdateStrategy
import org.lzh.framework.updatepluginlib.model.CheckEntity
import org.lzh.framework.updatepluginlib.model.Update

object VersionManager {

    fun checkUpdate() {
        UpdateBuilder.create(UpdateConfig.getConfig().apply {
            setCheckEntity(CheckEntity().apply {
                // VersionCheckWorker never reads the entity and builds its own request instead.
                setUrl("Nothing")
            })
            setCheckWorker(VersionCheckWorker::class.java)
            setUpdateStrategy(mUpdateStrategy)
            setUpdateParser(object : UpdateParser() {
                override fun parse(response: String): Update {
                    return createUpdate(response)
                }
            })
        }).check()
    }

    private val mUpdateStrategy = object : UpdateStrategy {
        override fun isShowUpdateDialog(update: Update?): Boolean {
            return true
        }

        override fun isAutoInstall(): Boolean {
            return false
        }

        override fun isShowDownloadDialog(): Boolean {
            return true
        }
    }

    private val createUpdate: (String) -> Update = {
        Update().apply {
            gson.fromJson(it, VersionEntity::class.java).let { entity ->
                setUpdateContent(entity.remark)
                updateUrl = entity.downloadurl
                versionCode = entity.versioncode
                versionName = entity.versionname + " (${apkSize(entity.size)})"
                // Only an apptype of "1" forces the update; an empty string or any other value
                // leaves it optional.
                isForced = TextUtils.equals("1", entity.apptype)
                isIgnore = false
            }
        }
    }

    /**
     * Uses integer division, which truncates: 5,767,168 bytes (5.5 MB) shows as 5 MB, and anything
     * under 1 MB shows as 0 MB.
     */
    private val apkSize: (Long) -> String = {
        val mb = 1024 * 1024
        (it / mb).toString() + " MB"
    }

    private val gson = Gson()
}
