/*
 * Lets the user name a journal book, write its description and pick a cover image, then moves on
 * to the note holder screen. All values are kept in the activity-scoped JournalViewModel, so they
 * are shared with other fragments of the same activity and outlive this fragment's view.
 * onViewCreated wires the buttons, fills the views from the ViewModel and sets up the image tap. A
 * tap checks the media permission on newer Android before opening a picker, and the picked image
 * comes back through onActivityResult to be stored as a path and shown with Glide.
 */
package com.belsania.lab4physics.tools.journal

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication
import com.belsania.lab4physics.common.utils.RealFilePathUtil
import com.belsania.lab4physics.common.view.component.dialogs.BelsaNiaDialogV2
import javax.inject.Inject

class JournalBookDescriptionFragment : Fragment() {

    /**
     * Set in onAttach by the application's component, which must happen before viewModel is first
     * read; that read comes no earlier than onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Kept as a field rather than a local because onActivityResult also loads an image into it
     * after onViewCreated has returned.
     */
    private var descriptionImageView: ImageView? = null

    private val viewModel by activityViewModels<JournalViewModel> { viewModelFactory }

    companion object {
        /**
         * Request code for the READ_MEDIA_IMAGES request, matched again in
         * onRequestPermissionsResult.
         */
        const val REQUEST_PERMISSION_CODE = 100
        private const val IMAGE_PICK_CODE = 101
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BelsaniaApplication).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_journal_book_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        descriptionImageView = view.findViewById(R.id.journal_description_image_iv)


        // Built on every view creation but shown only by restoreViewState, and only when no
        // experiment name is known.
        val dialog = BelsaNiaDialogV2.CustomTitleDialog(context, R.string.save_dialog_assign_name)
        val experimentNameTextView: TextView = view.findViewById(R.id.journal_experiment_name_tv)
        val upButton: ImageView = view.findViewById(R.id.back_arrow)
        val experimentDescriptionTextView: EditText =
            view.findViewById(R.id.journal_experiment_description_tv)
        val doneButton: Button = view.findViewById(R.id.journal_description_done_button)
        doneButtonAction(doneButton, experimentDescriptionTextView)
        upButtonAction(upButton)
        restoreViewState(
            experimentNameTextView,
            experimentDescriptionTextView,
            dialog
        )
        addImageClickListener()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Only the first result is checked because a single permission is requested; an empty
            // result array is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImageFromGallery()
            } else {
                Toast.makeText(context, getString(R.string.permission_denied_message), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A non-OK result, or an OK result for any other request code, falls through to the "not
        // selected" toast.
        if (resultCode == RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            val filePathUtil = RealFilePathUtil()
            // The content URI is turned into a file path by RealFilePathUtil; if the intent or its
            // URI is null, the stored path becomes null.
            viewModel.experimentImagePath = data?.data?.let {
                filePathUtil.getPath(requireContext(), it)
            }
            loadImageFromUri(viewModel.experimentImagePath)

        } else {
            Toast.makeText(context, getString(R.string.not_image_selected), Toast.LENGTH_SHORT).show()
        }
    }

    private fun loadImageFromUri(imagePath: String?) {
        // Clears the view's tint so the loaded picture is shown in its own colors.
        descriptionImageView?.imageTintList = null
        descriptionImageView?.let {
            Glide.with(requireContext()).load(imagePath).apply(RequestOptions.centerCropTransform()).into(it)
        }
    }

    private fun addImageClickListener() {
        descriptionImageView?.setOnClickListener {
            // On API 33 and above READ_MEDIA_IMAGES is checked first; older versions open the
            // picker without asking for a permission here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (activity?.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    pickImageFromGallery()
                } else {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        REQUEST_PERMISSION_CODE
                    )
                }
            } else {
                pickImageFromGallery()
            }

        }
    }

    private fun restoreViewState(
        experimentNameTextView: TextView,
        experimentDescriptionTextView: EditText,
        dialog: BelsaNiaDialogV2.CustomTitleDialog,
    ) {
        // A loaded book overwrites whatever the ViewModel already held, so editing a book starts
        // from its stored name, description and cover.
        viewModel.book?.let { book ->
            viewModel.experimentName = book.name
            viewModel.experimentDescription = book.bookDescription
            viewModel.experimentImagePath = book.coverImage
        }
        // With no name, the naming dialog is shown; confirming sets both the label and the
        // ViewModel, and cancelling leaves through the back action.
        viewModel.experimentName?.let {
            experimentNameTextView.text = it
        } ?: run {
            dialog.show()
            dialog.setOnPositiveAnswer { _, _ ->
                experimentNameTextView.text = dialog.name
                viewModel.experimentName = dialog.name
            }
            dialog.setOnNegativeAnswer { _, _ ->
                activity?.onBackPressed()
            }
        }
        viewModel.experimentDescription?.let {
            experimentDescriptionTextView.setText(it)
        }
        viewModel.experimentImagePath?.let {
            loadImageFromUri(it)
        }
    }

    private fun upButtonAction(upButton: ImageView) {
        // Finishes the whole activity rather than going back one navigation step.
        upButton.setOnClickListener { activity?.finish() }
    }

    private fun doneButtonAction(doneButton: Button, experimentDescriptionTextView: EditText) {
        doneButton.setOnClickListener {
            // The typed description reaches the ViewModel only on Done.
            viewModel.experimentDescription = experimentDescriptionTextView.text.toString()
            // fragmentList is emptied on every Done tap, including when an existing book is being
            // edited.
            viewModel.fragmentList = emptyList()
            findNavController().navigate(R.id.action_journalBookDescriptionFragment_to_journalNoteHolderFragment)
        }
    }

    private fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, IMAGE_PICK_CODE)
    }
}
