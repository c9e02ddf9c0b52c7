/*
 * Loads the journal list from the repository on an IO coroutine and publishes it through LiveData,
 * and holds the editing state shared by the journal screens. createPDFFile sends a tracking event
 * and then renders one JournalBook into a temporary PDF with iText. The book title, date, cover
 * and description come first, followed by each page's header and its content elements. Two private
 * helpers turn a content URI or a drawable resource into iText Image bytes. loadBitmapFromUri and
 * calculateInSampleSize decode a picked image at a reduced size to limit memory use.
 */
package com.belsania.lab4physics.tools.journal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.FontFactory
import com.itextpdf.text.Image
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.bussines.Lab4BCv2
import com.belsania.lab4physics.domain.BiologyRepository
import com.belsania.lab4physics.integration.model.vo.EToolType
import com.belsania.lab4physics.integration.model.vo.JournalBook

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

class JournalViewModel(private val repository: BiologyRepository) : ViewModel() {

    /**
     * Written only through postValue from IO coroutines, so observers receive each new list on the
     * main thread; the public getter exposes it read-only.
     */
    private val allEntries =
        MutableLiveData<ArrayList<JournalBook>>()
    val allEntriesLiveData: androidx.lifecycle.LiveData<ArrayList<JournalBook>>
        get() = allEntries

    //Create new book or edit a exist book
    var book: JournalBook? = null
    var experimentImagePath: String? = null
    var experimentName: String? = null
    var experimentDescription: String? = null

    //ViewPager's Fragments
    var fragmentList: List<Fragment> = emptyList()
    /**
     * Created with a value of 0, so observers get that value as soon as they start observing,
     * before any click is posted.
     */
    var gridPageClicked = MutableLiveData(0)
    val isInEditMode = MutableLiveData(true)

    /**
     * Each call starts a new load; if calls overlap, observers see whichever result is posted
     * last. The cast requires the repository to return an ArrayList.
     */
    fun getAllEntries() {
        viewModelScope.launch(Dispatchers.IO) {
            val res = repository.loadAllJournalEntriesFromDB() as ArrayList<JournalBook>
            allEntries.postValue(res)
        }
    }

    /**
     * Runs synchronously on the caller's thread and returns the finished file. Page images
     * resolved through getImageByUrl block on Glide, so this must be called off the main thread
     * when such images are present.
     */
    fun createPDFFile(book: JournalBook, context: Context): File {

        val tracker = TrackerFactory.getCurrentMix()
        val paramData = JSONObject()
        paramData.put(TrackerProperties.source_name.name, "LAB4UAPP")
        paramData.put(
            TrackerProperties.subject_name.name,
            Lab4BCv2.getInstance().nameCurrentScience.uppercase()
        )
        paramData.put(
            TrackerProperties.tool_name.name,
            EToolType.solveSubTypeFromId("9b9f521d-05c8-4806-8ce5-a7b2bcdffb53")
        )
        paramData.put(TrackerProperties.tool_id.name, "9b9f521d-05c8-4806-8ce5-a7b2bcdffb53")
        paramData.put(TrackerProperties.export_type.name, "PDF")
        val teamworkDataModel = Lab4BCv2.getInstance().dataTeamWork
        // The experiment and team fields are added only when their ids are not the literal text
        // "null".
        if (teamworkDataModel.idExperiment != "null") {
            paramData.put(TrackerProperties.experiment_id.name, teamworkDataModel.idExperiment)
            paramData.put(TrackerProperties.experiment_name.name, teamworkDataModel.nameExperiment)
        }
        if (teamworkDataModel.idTeam != "null") {
            paramData.put(TrackerProperties.team_id.name, teamworkDataModel.idTeam)
            paramData.put(TrackerProperties.team_users_id.name, teamworkDataModel.idUsersTeam)
        }
        // The tracking event is sent before any PDF work, so it is recorded even if the export
        // later throws.
        tracker.track(TrackerEvents.TOOL_EXPORT_SAMPLE_SELECTED.name, paramData)

        //To export PDF we need create a File
        val file =
            Files.createTempFile(
                "${context.resources.getString(R.string.journal)} - ${book.name} - "
                    .replace(File.separatorChar, '_'),
                ".pdf"
            ).toFile()
        // Files.createTempFile inserts a random part between the prefix and ".pdf", so exporting
        // the same book twice gives distinct files. Separator characters in the book name were
        // replaced with '_', so a name like "a/b" stays a single path segment.
        val output = FileOutputStream(file)
        val document = Document()
        // Binds the document to the file stream; this must happen before document.open(),
        // otherwise nothing is written to the file.
        PdfWriter.getInstance(document, output)
        document.open()

        val fontTitleName = FontFactory.getFont(
            "android.resource://${context.packageName}/font/nunitoblack.ttf", BaseFont.IDENTITY_H,
            BaseFont.EMBEDDED, 15f, Font.NORMAL, BaseColor.BLACK
        )
        // A 26pt bold font, used for the book name.
        val fontTitle = FontFactory.getFont(
            "android.resource://${context.packageName}/font/nunitobold.ttf", BaseFont.IDENTITY_H,
            BaseFont.EMBEDDED, 26f, Font.BOLD, BaseColor.BLACK
        )
        // A 17pt font, used for the description and for text elements.
        val fontSubTitle = FontFactory.getFont(
            "android.resource://${context.packageName}/font/nunitoregular.ttf", BaseFont.IDENTITY_H,
            BaseFont.EMBEDDED, 17f, Font.NORMAL, BaseColor.BLACK
        )

        //Add Title book name
        var paragraph = Paragraph()
        paragraph.add(Phrase(book.name, fontTitle))
        paragraph.alignment = Paragraph.ALIGN_CENTER
        document.add(paragraph)

        //Add Title book date
        document.add(Paragraph(" "))
        paragraph = Paragraph()
        // The date is formatted with the device's default locale, so weekday and month names
        // follow the device language.
        paragraph.add(
            Phrase(
                SimpleDateFormat(
                    "E, dd MMM yyyy HH:mm",
                    Locale.getDefault()
                ).format(book.date).toString(),
                FontFactory.getFont("NUNITO_REGULAR", 15f, Font.NORMAL, BaseColor.GRAY)
            )
        )
        paragraph.alignment = Paragraph.ALIGN_CENTER
        document.add(paragraph)

        //Add Image cover
        document.add(Paragraph(" "))
        document.add(Paragraph(" "))
        // scaleToFit keeps the aspect ratio within a 400x400 box, so an 800x600 cover becomes
        // 400x300. A Chunk built with the final true argument changes the line leading, so the
        // line grows to the image height.
        if (book.coverImage != null) {
            val image = Image.getInstance(book.coverImage)
            image.scaleToFit(400f, 400f)
            paragraph = Paragraph()
            paragraph.add(Chunk(image, 0f, 0f, true))
            paragraph.alignment = Paragraph.ALIGN_CENTER
            document.add(paragraph)
            document.add(Paragraph(" "))
        }

        //Add Description Book
        paragraph = Paragraph()
        paragraph.add(Phrase(book.bookDescription, fontSubTitle))
        paragraph.alignment = Paragraph.ALIGN_CENTER
        document.add(paragraph)

        //Add pages
        for ((indexPage, page) in book.pages.withIndex()) {
            // A one-column, borderless table holds the page header: its number and title, its
            // date, and a blank spacer row.
            var table = PdfPTable(1)
            table.defaultCell.border = 0
            document.add(Paragraph("\n"))

            // An empty title is replaced by a localized placeholder. The number is 1-based, so
            // index 0 with title "Leaves" prints "1: Leaves".
            val title =
                if (page.pageTitle == "") context.resources.getString(R.string.journal_without_title_page) else page.pageTitle

            val cellNumber = PdfPCell(
                Phrase(
                    "${indexPage + 1}: $title",
                    FontFactory.getFont("NUNITO_REGULAR", 20f, Font.NORMAL, BaseColor.BLACK)
                )
            )
            cellNumber.border = 0
            cellNumber.horizontalAlignment = Element.ALIGN_CENTER
            table.addCell(cellNumber)

            val cellDate = PdfPCell(
                Phrase(
                    page.date,
                    FontFactory.getFont("NUNITO_REGULAR", 15f, Font.NORMAL, BaseColor.GRAY)
                )
            )
            cellDate.border = 0
            cellDate.horizontalAlignment = Element.ALIGN_CENTER
            table.addCell(cellDate)

            // The spacer goes through the default cell, whose border was set to 0 above.
            table.addCell(Paragraph(" "))
            document.add(table)

            //Add elements in a page; the first two elements are skipped
            for ((indexElement, element) in page.pageElements.withIndex()) {
                // Only indices 2 and up are rendered. A page with three elements exports only its
                // third, and a page with two or fewer shows only its header.
                if (indexElement > 1) {
                    // Branch order decides the type: an element with both an audio note and an
                    // image exports as audio, and text is used only when neither is set.
                    when {
                        element.audioNote != null -> {
                            table = PdfPTable(1)
                            val cellAudioNumber = table.defaultCell
                            cellAudioNumber.border = 0
                            // Audio cannot go into the PDF, so a 50x50 placeholder icon is drawn
                            // in its place.
                            val imageNoAudioExport = getImageByDrawable(R.drawable.audio_noexport, context)
                            imageNoAudioExport.scaleToFit(50f, 50f)
                            paragraph = Paragraph()
                            paragraph.add(Chunk(imageNoAudioExport, 0f, 0f, true))
                            paragraph.alignment = Paragraph.ALIGN_CENTER
                            document.add(paragraph)
                            document.add(Paragraph(" "))
                        }
                        element.image != null -> {
                            val bindImage: Image =
                                if (element.image!!.contains("fileprovider"))
                                    getImageByUrl(element.image!!, context)
                                else Image.getInstance(element.image)
                            bindImage.scaleToFit(400f, 400f)
                            paragraph = Paragraph()
                            paragraph.add(Chunk(bindImage, 0f, 0f, true))
                            paragraph.alignment = Paragraph.ALIGN_CENTER
                            document.add(paragraph)
                            document.add(Paragraph(" "))
                        }
                        else -> {
                            paragraph = Paragraph()
                            paragraph.add(Phrase(element.text, fontSubTitle))
                            paragraph.alignment = Paragraph.ALIGN_LEFT
                            document.add(paragraph)
                            document.add(Paragraph(" "))
                        }
                    }
                }
            }
        }
        // Closing finalizes the PDF structure; a file returned without this step would be
        // incomplete.
        document.close()
        return file
    }

    /**
     * Blocks until Glide has decoded the full bitmap, then re-encodes it as JPEG at quality 100 so
     * iText receives plain image bytes.
     */
    private fun getImageByUrl(urlImageContent: String, context: Context): Image {
        val bmp: Bitmap? = Glide.with(context)
            .asBitmap()
            .load(urlImageContent).submit().get()

        val streamBMP = ByteArrayOutputStream()
        if (bmp != null) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, streamBMP)
        }
        return Image.getInstance(streamBMP.toByteArray())
    }

    /**
     * The cast requires the resource to be a BitmapDrawable; any other drawable type throws
     * ClassCastException. PNG keeps the icon's transparency.
     */
    private fun getImageByDrawable(idDrawable: Int, context: Context): Image {
        val bmp: Bitmap? = (ContextCompat.getDrawable(
            context,
            idDrawable
        ) as BitmapDrawable).bitmap

        val streamBMP = ByteArrayOutputStream()
        if (bmp != null) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, streamBMP)
        }
        return Image.getInstance(streamBMP.toByteArray())
    }

    /**
     * The returned Job lets the caller join before reloading with getAllEntries; without waiting,
     * the reload may read the database before the save finishes.
     */
    fun saveEntry(book: JournalBook): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.saveJournalEntryToDB(book)
        }
    }

    /**
     * As with saveEntry, join the returned Job before reloading, or the deleted book may still be
     * listed.
     */
    fun deleteEntry(book: JournalBook): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.deleteJournalEntryInDB(book)
        }
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with the
     * computed sample size. Returns null if the URI cannot be opened or the data cannot be
     * decoded. Runs on the caller's thread.
     */
    fun loadBitmapFromUri(
        context: Context,
        uri: Uri,
        desiredWidth: Int,
        desiredHeight: Int
    ): Bitmap? {
        var bitmap: Bitmap? = null
        var input: InputStream? = null
        try {
            input = context.contentResolver.openInputStream(uri)
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(input, null, options)
            // The bounds pass consumed the stream, so it is closed here and the URI is opened
            // again for the real decode.
            input?.close()
            options.inSampleSize = calculateInSampleSize(
                options, desiredWidth,
                desiredHeight
            )
            options.inJustDecodeBounds = false
            input = context.contentResolver.openInputStream(uri)
            bitmap = BitmapFactory.decodeStream(input, null, options)
            return bitmap
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after a caught exception, so this returns null.
        return bitmap
    }

    /**
     * Divides each dimension by its requested size, rounds half up, and keeps the smaller ratio so
     * neither side shrinks more than the other needs. For 4000x3000 at 1000x1000, the ratios are 4
     * and 3, so 3 is used. For 1400x1400 the ratio 1.4 rounds to 1, so no downsampling happens.
     * BitmapFactory rounds the value down to a power of two.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val halfWidth = (width.toFloat() / reqWidth.toFloat()).roundToInt()
            inSampleSize = if (halfHeight < halfWidth) halfHeight else halfWidth
        }
        return inSampleSize
    }

}
