/*
 * Builds a time-derived key and keeps it in three text files under external storage.
 * getGetStorageTimeStamp turns the current millisecond time into a stamp with EDHelper.ecpPost and
 * passes it to two near-identical helpers, each using its own folder. Each helper creates its
 * folder chain and splits the stamp into thirds. It writes each third to 1.txt, 2.txt or 3.txt
 * only when that file is absent or a rewrite is forced, then reads the three back, joins them and
 * returns the EDHelper.dcp result. Files that already exist are kept, so later calls return the
 * key stored on the first run rather than a fresh time.
 */
package com.evrelio.of.deb.whatsalethailand.util

import android.content.Context
import android.os.Environment
import com.pelleren.libs.kt_lang.utils.emptyOrNull
import com.pelleren.libs.kt_lang.utils.notEmptyOrNull
import com.pelleren.libs.utils.Logg
import com.pelleren.libs.utils.ValidateUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.Calendar

class ImeiGenerator(private val mContext: Context) {

    private fun getChildrenFolderFirst(path: String, timeStamp: String, forceWrite: Boolean = false): String {
        var folder: File? = Environment.getExternalStorageDirectory()
        // Splits the relative path on "/" and creates each level below the external storage root
        // in turn; for example, whs/home/etc/bin/build yields five nested folders.
        for (childFolder in path.split("/".toRegex())) {
            folder = File("${folder?.path}${File.separator}$childFolder")
            if (!folder.exists())
                folder.mkdirs()
        }
        val file1 = File("${ValidateUtils.value(folder?.path)}${File.separator}1.txt")
        val file2 = File("${ValidateUtils.value(folder?.path)}${File.separator}2.txt")
        val file3 = File("${ValidateUtils.value(folder?.path)}${File.separator}3.txt")
        // For a 14-character stamp, threeCut is 4 and digitTwo is 8, so the pieces are [0,4),
        // [4,8) and [8,14); the last piece absorbs any remainder.
        val threeCut = timeStamp.length / 3
        val digitTwo = threeCut + threeCut
        Logg.i("Read :: Key $timeStamp    0-${threeCut - 1}  | $threeCut - ${digitTwo - 1} | $digitTwo - ${timeStamp.length - 1}")
        // Existing files are left untouched unless forceWrite is set, which keeps the first stored
        // key stable across calls.
        if (!file1.exists() || forceWrite) generateFileTimeStamp(ValidateUtils.value(folder?.path), "1.txt", timeStamp.substring(0, threeCut))
        if (!file2.exists() || forceWrite) generateFileTimeStamp(ValidateUtils.value(folder?.path), "2.txt", timeStamp.substring(threeCut, digitTwo))
        if (!file3.exists() || forceWrite) generateFileTimeStamp(ValidateUtils.value(folder?.path), "3.txt", timeStamp.substring(digitTwo, timeStamp.length))
        // Joining in 1, 2, 3 order rebuilds the stamp that was split; a missing or unreadable file
        // contributes an empty string.
        val stamp = readFromFile("${ValidateUtils.value(folder?.path)}${File.separator}1.txt") +
                readFromFile("${ValidateUtils.value(folder?.path)}${File.separator}2.txt") +
                readFromFile("${ValidateUtils.value(folder?.path)}${File.separator}3.txt")
        Logg.i("Read file 1 note 1 :: ${readFromFile("${ValidateUtils.value(folder?.path)}${File.separator}1.txt")}")
        Logg.i("Read file 2 note 1 :: ${readFromFile("${ValidateUtils.value(folder?.path)}${File.separator}2.txt")}")
        Logg.i("Read file 3 note 1 :: ${readFromFile("${ValidateUtils.value(folder?.path)}${File.separator}3.txt")}")
        Logg.i("Read Key note 1 :: $stamp  ${EDHelper.dcp(stamp)}")

        // The caller tests this result for emptiness to decide whether to force a rewrite.
        return EDHelper.dcp(stamp)
    }

    /**
     * Follows the same steps as getChildrenFolderFirst and differs only in log labels; the caller
     * gives it a separate folder, so the key is stored in two places.
     */
    private fun getChildrenFolderSecond(path: String, timeStamp: String, forceWrite: Boolean = false): String {
        var folder: File? = Environment.getExternalStorageDirectory()
        for (childFolder in path.split("/".toRegex())) {
            folder = File("${folder?.path}${File.separator}$childFolder")
            if (!folder.exists())
                folder.mkdirs()
        }
        val file1 = File("${ValidateUtils.value(folder?.path)}${File.separator}1.txt")
        val file2 = File("${ValidateUtils.value(folder?.path)}${File.separator}2.txt")
        val file3 = File("${ValidateUtils.value(folder?.path)}${File.separator}3.txt")
        val threeCut = timeStamp.length / 3
        val digitTwo = threeCut + threeCut
        Logg.i("Read :: Key $timeStamp    0-${threeCut - 1}  | $threeCut - ${digitTwo - 1} | $digitTwo - ${timeStamp.length - 1}")
        if (!file1.exists() || forceWrite) generateFileTimeStamp(ValidateUtils.value(folder?.path), "1.txt", timeStamp.substring(0, threeCut))
        if (!file2.exists() || forceWrite) generateFileTimeStamp(ValidateUtils.value(folder?.path), "2.txt", timeStamp.substring(threeCut, digitTwo))
        if (!file3.exists() || forceWrite) generateFileTimeStamp(ValidateUtils.value(folder?.path), "3.txt", timeStamp.substring(digitTwo, timeStamp.length))
        val stamp = readFromFile("${ValidateUtils.value(folder?.path)}${File.separator}1.txt") +
                readFromFile("${ValidateUtils.value(folder?.path)}${File.separator}2.txt") +
                readFromFile("${ValidateUtils.value(folder?.path)}${File.separator}3.txt")
        Logg.i("Read file 1 note 2:: ${readFromFile("${ValidateUtils.value(folder?.path)}${File.separator}1.txt")}")
        Logg.i("Read file 2 note 2:: ${readFromFile("${ValidateUtils.value(folder?.path)}${File.separator}2.txt")}")
        Logg.i("Read file 3 note 2:: ${readFromFile("${ValidateUtils.value(folder?.path)}${File.separator}3.txt")}")
        Logg.i("Read Key note 3:: $stamp  ${EDHelper.dcp(stamp)}")
        return EDHelper.dcp(stamp)
    }

    /**
     * Replaces any earlier content of the file; an IOException is only printed, so the caller gets
     * no signal that the write failed.
     */
    fun generateFileTimeStamp(path: String, sFileName: String?, sBody: String?) {
        try {
            val root = File(path)
            if (!root.exists()) {
                root.mkdirs()
            }
            val gpxFile = File(root, sFileName)
            val writer = FileWriter(gpxFile)
            writer.append(ValidateUtils.value(sBody))
            writer.flush()
            writer.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the file content with line breaks dropped, or an empty string when the file cannot
     * be opened.
     */
    fun readFromFile(nameFile: String): String {

        var ret = ""

        try {
            val fileInputStream = FileInputStream(File(nameFile))

            val inputStreamReader = InputStreamReader(fileInputStream)

            val bufferedReader = BufferedReader(inputStreamReader)
            var receiveString: String? = ""

            // The lambda assigns the next line and yields it, so the loop stops at end of stream;
            // the lines are appended without separators.
            while ({ receiveString = bufferedReader.readLine();receiveString }() != null) {
                ret += receiveString
            }

            bufferedReader.close()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return ret
    }

    fun getGetStorageTimeStamp(): String {
        val calendar = Calendar.getInstance()
        // This fresh stamp ends up on disk only for files that do not exist yet, or when a rewrite
        // is forced below.
        val stamp = EDHelper.ecpPost(ValidateUtils.value(calendar.timeInMillis))
        var keyFirst = getChildrenFolderFirst("whs/home/etc/bin/build", stamp)
        var keySecond = getChildrenFolderSecond("whs/home/etc/bin/encrypt", stamp)
        // The files are rewritten with the fresh stamp only when both folders yield an empty key;
        // if either key is non-empty, nothing is forced.
        if (emptyOrNull(keyFirst) && emptyOrNull(keySecond)) {
            keyFirst = getChildrenFolderFirst("whs/home/etc/bin/build", stamp, true)
            keySecond = getChildrenFolderSecond("whs/home/etc/bin/encrypt", stamp, true)
        }
        // The build folder's key takes priority, and the encrypt folder's key serves as the
        // fallback.
        return if (notEmptyOrNull(keyFirst)) keyFirst else keySecond
    }
}
