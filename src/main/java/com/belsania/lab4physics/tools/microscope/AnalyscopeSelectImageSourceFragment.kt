/*
 * Lets the user get an image either by taking a new photo or by opening an existing one, then
 * stores the image's URI in the activity-scoped view model and navigates to the selected-image
 * screen. The result launchers are registered in onCreate and chained. The camera card asks for
 * camera plus storage or media permission, and that callback creates an empty JPEG file, stores
 * its content URI in the view model and launches the camera into it. The gallery card asks for a
 * single read permission, whose callback opens the document picker. Both paths clear the view
 * model's data table before navigating, and back actions finish the whole activity.
 */
package com.belsania.lab4physics.tools.microscope

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.card.MaterialCardView
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class AnalyscopeSelectImageSourceFragment : Fragment() {

    /**
     * Filled in onAttach from the application's component, before the lazily created view model is
     * first read in a result callback.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity, so the URI and data table written here are shared with the
     * screen navigated to next.
     */
    private val viewModel: AnalyscopeViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Launcher for the camera path's permission request; its callback starts the capture launcher
     * passed in at registration.
     */
    private lateinit var multiplePermission: ActivityResultLauncher<Array<String>>

    private lateinit var storagePermission: ActivityResultLauncher<String>
    private var openCameraCard: MaterialCardView? = null
    private var openGalleryCard: MaterialCardView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BelsaniaApplication).appComponent.inject(this)
    }

    /**
     * Launchers are registered here, before the fragment starts, as registerForActivityResult
     * requires. The capture launcher is created first and handed to the permission launcher that
     * will use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        multiplePermission =
                requestForCameraAndStoragePermission(openCameraIfPermissionGranted())

        storagePermission = requestForStoragePermission()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_image_source, container, false)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val backImage: ImageView =
                view.findViewById(R.id.analiscope_image_selection_back_iv)

        openGalleryCard =
                view.findViewById(R.id.analiscope_take_picture_card_view)
        openCameraCard =
                view.findViewById(R.id.analiscope_take_pick_card_view)

        backImage.setOnClickListener {
            activity?.finish()
        }

        openCameraCard?.setOnClickListener {

            // From Android 13 on, READ_MEDIA_IMAGES takes the place of the broad storage
            // permissions, so the requested set depends on the API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                multiplePermission.launch(
                        arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_MEDIA_IMAGES
                        )
                )
            } else {
                multiplePermission.launch(
                        arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                )
            }
        }

        openGalleryCard?.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                storagePermission.launch(
                        Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                storagePermission.launch(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }


        // While this view is alive, back presses finish the activity instead of popping the
        // navigation stack. The callback is removed together with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        Log.d(ContentValues.TAG, "Fragment back pressed invoked")
                        isEnabled = true
                        if (isEnabled) {
                            isEnabled = false
                            requireActivity().finish()
                        }
                    }
                }
        )
    }

    override fun onDestroy() {
        multiplePermission.unregister()
        super.onDestroy()
    }

    /**
     * The camera app writes the photo into the URI given at launch, which is viewModel.uri set
     * just before. On success the image is already there; a cancelled or failed capture leaves the
     * screen as it is.
     */
    private fun openCameraIfPermissionGranted(): ActivityResultLauncher<Uri> {
        return registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->

            if (isSuccess) {
                viewModel.dataTable = null
                findNavController().navigate(R.id.analiscopeImageSelectedV2Fragment)
            }

        }
    }

    /**
     * Shows one toast per requested permission, but whether to go on depends only on the camera
     * entry. Once granted, a new empty file is exposed through FileProvider so the camera app can
     * write into it.
     */
    private fun requestForCameraAndStoragePermission(getCameraImage: ActivityResultLauncher<Uri>): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionResults ->
            permissionResults.forEach {
                Toast.makeText(context, "Permission ${it.key} was granted ${it.value}", Toast.LENGTH_SHORT).show()
            }

            if (permissionResults[Manifest.permission.CAMERA] != true) {
                Toast.makeText(context, "One or more permission was denied", Toast.LENGTH_SHORT).show()
            } else {

                viewModel.uri = FileProvider.getUriForFile(
                        requireContext().applicationContext,
                        "com.belsania.lab4physics.fileprovider",
                        createImageFile()
                )

                Log.d(this::class.java.canonicalName, viewModel.uri.toString())
                // The non-null assertion holds because uri was assigned just above.
                getCameraImage.launch(viewModel.uri!!)
            }
        }
    }

    private fun requestForStoragePermission(): ActivityResultLauncher<String> {

        val getImageFromGallery: ActivityResultLauncher<Array<String>> =
                registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->

                    if (uri == null) {
                        Toast.makeText(context, getString(R.string.not_image_selected), Toast.LENGTH_SHORT).show()
                    } else {
                        viewModel.dataTable = null
                        // A persistable read grant keeps the document URI readable after the
                        // process restarts, not only during this session.
                        activity?.contentResolver?.takePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )

                        viewModel.uri = uri

                        findNavController().navigate(R.id.analiscopeImageSelectedV2Fragment)
                    }

                }


        return registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                getImageFromGallery.launch(arrayOf("image/*"))
            } else {
                Toast.makeText(context, getString(R.string.permission_denied_message), Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Creates a uniquely named empty JPEG in the app's external Pictures directory, with
     * createTempFile adding a random part between prefix and suffix. Colons and question marks are
     * removed from the locale-formatted timestamp, so a time shown as 10:15:30 adds 101530 to the
     * name.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat.getDateTimeInstance().format(Date())
        val dateNoSemiColon = timeStamp.replace(":", "")
        val dateReady = dateNoSemiColon.replace(
                "?",
                ""
        )
        val storageDir: File? =
                context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
                "ANALYSCOPE_${dateReady}_", /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        )
    }

}
