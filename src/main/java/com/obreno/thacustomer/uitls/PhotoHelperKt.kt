package com.obreno.thacustomer.uitls

import com.yanzhenjie.album.AlbumFile

/**
 * Formats an AlbumFile as its MIME type, its size divided by 1024 labelled kb, then its path.
 */
fun AlbumFile.toString(): String {
    return "$mimeType ${size / 1024}kb $path"
}
