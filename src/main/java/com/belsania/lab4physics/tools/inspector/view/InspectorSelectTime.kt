/*
 * Lets the user pick a timer value, then opens the camera inspector only once the CAMERA
 * permission is granted. The go button checks the permission and either navigates straight away or
 * starts a request, sometimes after a rationale dialog. The system answer returns through
 * onRequestPermissionsResult, which matches the request code and then navigates forward on a
 * grant. On a denial it either goes back to sample selection or shows a dialog. The back button
 * always returns to sample selection.
 */
package com.belsania.lab4physics.tools.inspector.view

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belsania.lab4physics.R
import com.belsania.lab4physics.common.view.component.widgets.CustomButton

class InspectorSelectTime : Fragment() {

    private var backButton: ImageView? = null


    companion object {
        /**
         * Request code sent with every CAMERA permission request in this class;
         * onRequestPermissionsResult uses it to recognise the answer.
         */
        private const val REQUEST_LOCATION_PERMISSION = 1
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_inspector_select_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backButton = view.findViewById(R.id.image_selection_back_time) as ImageView

        // The orientation belongs to the host activity rather than this fragment, so other screens
        // in that activity also stay portrait unless they change it.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

        backButton?.setOnClickListener { goToBack(it)}

        requireView().findViewById<CustomButton>(R.id.btn_go_inspector).setOnClickListener {goToInspector(it)}

        val ss= arrayOf("0.5f","1","2","3","5","8","13")
        // No displayed values are set, so the picker shows the raw indexes 0 to 6. With
        // wrapSelectorWheel on, scrolling past 6 comes back round to 0.
        requireView().findViewById<NumberPicker>(R.id.timerPicker).minValue=0
        requireView().findViewById<NumberPicker>(R.id.timerPicker).maxValue=6
        requireView().findViewById<NumberPicker>(R.id.timerPicker).wrapSelectorWheel= true
        requireView().findViewById<NumberPicker>(R.id.timerPicker).setOnValueChangedListener { picker, oldVal, newVal ->  }
    }

    private fun goToInspector(view: View){
        // If the permission is already granted, navigation is immediate. Otherwise the request
        // flow runs, and its outcome is handled later in onRequestPermissionsResult.
        if (checkLocationPermission()) {
            findNavController().navigate(R.id.action_inspectorSelectTime_to_inspectorCamera)

        } else
            requestLocationPermission()


    }

    private fun requestLocationPermission() {
        // Provide an additional rationale to the user if the permission was not granted
        // and the user would benefit from additional context for the use of the permission.
        // For example if the user has previously denied the permission.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireContext() as Activity, Manifest.permission.CAMERA
            )
        ) {
            // In the rationale case the permission is requested only if the user taps OK. Cancel
            // closes the dialog without a request, so the user stays on this screen.
            AlertDialog.Builder(requireContext())
                .setMessage("Necesitamos permisos de la camara para usar el inspector de color")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        REQUEST_LOCATION_PERMISSION
                    )
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        } else {

            // When no rationale is needed, the system permission dialog is requested directly.
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_LOCATION_PERMISSION
            )
        }
    }

    private fun checkLocationPermission():Boolean {
         // Returns true only when the CAMERA permission status equals PERMISSION_GRANTED.
         return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results carrying any other request code are ignored here.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // An empty grantResults array, as happens when the request is cancelled, counts as a
            // denial. Only the first entry is checked because a single permission is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted. Open the camera inspector.
                findNavController().navigate(R.id.action_inspectorSelectTime_to_inspectorCamera)
            } else {
                // Permission request was denied.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireContext() as Activity, Manifest.permission.CAMERA
                    )
                ) {
                    // After a denial where a rationale would still be shown, the user could be
                    // asked again, so the app returns to sample selection.
                    findNavController().navigate(R.id.action_inspectorSelectTime_to_SelectSamples)
                } else {
                // With no rationale after a denial, further prompts are usually blocked. The
                // dialog tells the user the inspector cannot be used, and the screen stays where
                // it is.
                AlertDialog.Builder(requireContext())
                    .setMessage("no podras utilizar nuestro inspector    :(")
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
                }
            }

        }
    }

    /**
     * Returns to the sample selection screen.
     */
    private fun goToBack(view: View){
        // This is the same destination that a denial with a rationale leads to in
        // onRequestPermissionsResult.
        findNavController().navigate(R.id.action_inspectorSelectTime_to_SelectSamples)
    }


}
