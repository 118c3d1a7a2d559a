/*
 * Lets the user pick a background for a health screen, either one of the gradient presets or a
 * photo, shows a live preview and stores the choice. On creation the views are bound and any
 * stored config is loaded into three state fields (type, gradient id, image URI). Listeners and
 * the preset grid are then wired, and updateUI draws everything from those fields. Each
 * interaction changes the fields and re-runs the update methods it affects, each of which resolves
 * the selected preset the same way and builds a new drawable. Saving writes a
 * HealthBackgroundConfig to preferences, sends it through HealthBackgroundEventManager and closes
 * the screen.
 */
package com.lorrero.dascom.module_mine.theme

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil
import com.lorrero.dascom.lib_base.theme.GradientPreset
import com.lorrero.dascom.lib_base.theme.HealthBackgroundConfig
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager
import com.lorrero.dascom.lib_base.theme.HealthBackgroundPreferences
import com.lorrero.dascom.lib_base.utils.FileUtils
import com.lorrero.dascom.lib_base.utils.PermissionUtils
import com.lorrero.dascom.module_mine.R

class HealthBackgroundSettingActivity : BaseActivity() {
    
    /**
     * Holds either "gradient" or "image"; every visibility and selection check compares against
     * exactly these two strings.
     */
    private var selectedType: String = "gradient"
    private var selectedGradientId: String = "pure_blue"
    /**
     * An empty string means no image has been chosen; updateImageSelection and updatePreview both
     * branch on isNotEmpty.
     */
    private var customImageUri: String = ""

    private lateinit var rootLayout: FrameLayout
    private lateinit var backgroundGradient: View
    private lateinit var btnBack: ImageView
    private lateinit var btnGradientType: TextView
    private lateinit var btnImageType: TextView
    private lateinit var gradientSelectionCard: FrameLayout
    private lateinit var imageSelectionCard: FrameLayout
    private lateinit var gradientRecyclerView: RecyclerView
    private lateinit var imagePickerContainer: FrameLayout
    private lateinit var selectedImageContainer: FrameLayout
    private lateinit var selectedImage: ImageView
    private lateinit var btnReselect: TextView
    private lateinit var imagePlaceholder: LinearLayout
    private lateinit var previewBackground: View
    private lateinit var previewImage: ImageView
    private lateinit var btnSave: Button

    private lateinit var gradientAdapter: GradientPresetAdapter

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * built, before it starts, as the Activity Result API requires.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A result without a data URI leaves the state and views unchanged.
            result.data?.data?.let { uri ->
                customImageUri = FileUtils.saveUriPic(this, uri, "theme_bg_setting", 100).toString()
                updateImageSelection()
                updatePreview()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_background_setting)
        // Every later step uses the lateinit views, so initViews must run first. loadConfig must
        // come before setupRecyclerView so the adapter receives the stored gradient id.
        initViews()
        loadConfig()
        setupListeners()
        setupRecyclerView()
        updateUI()
    }

    private fun initViews() {
        initStatus(findViewById(R.id.tv_status_bar))
        rootLayout = findViewById(R.id.rootLayout)
        backgroundGradient = findViewById(R.id.backgroundGradient)
        btnBack = findViewById(R.id.btnBack)
        btnGradientType = findViewById(R.id.btnGradientType)
        btnImageType = findViewById(R.id.btnImageType)
        gradientSelectionCard = findViewById(R.id.gradientSelectionCard)
        imageSelectionCard = findViewById(R.id.imageSelectionCard)
        gradientRecyclerView = findViewById(R.id.gradientRecyclerView)
        imagePickerContainer = findViewById(R.id.imagePickerContainer)
        selectedImageContainer = findViewById(R.id.selectedImageContainer)
        selectedImage = findViewById(R.id.selectedImage)
        btnReselect = findViewById(R.id.btnReselect)
        imagePlaceholder = findViewById(R.id.imagePlaceholder)
        previewBackground = findViewById(R.id.previewBackground)
        previewImage = findViewById(R.id.previewImage)
        btnSave = findViewById(R.id.btnSave)
    }

    private fun loadConfig() {
        // With no stored config the defaults stay in place: gradient mode with "pure_blue".
        HealthBackgroundPreferences.getHealthBgConfig(this)?.let {
            selectedType = it.type
            selectedGradientId = it.gradientId
            customImageUri = it.imageUri
        }
    }

    private fun setupListeners() {
        btnBack.setOnClickListener { finish() }

        // Switching type keeps customImageUri and selectedGradientId, so switching back shows the
        // earlier choice again.
        btnGradientType.setOnClickListener {
            selectedType = "gradient"
            updateUI()
        }

        btnImageType.setOnClickListener {
            selectedType = "image"
            updateUI()
        }

        imagePlaceholder.setOnClickListener {
            // The picker opens only when the permission callback reports allow; a denial does
            // nothing.
            XxPermissionsUtil.getInstance().XxStoragePermission(this@HealthBackgroundSettingActivity, PermissionUtils.request13Permissions) { isAllow ->
                if (isAllow) {
                    selectImage()
                }
            }
        }

        btnReselect.setOnClickListener {
            XxPermissionsUtil.getInstance().XxStoragePermission(this@HealthBackgroundSettingActivity, PermissionUtils.request13Permissions) { isAllow ->
                if (isAllow) {
                    selectImage()
                }
            }
        }

        btnSave.setOnClickListener {
            // The config is stored and broadcast before the screen closes.
            saveConfig()
            finish()
        }
    }

    private fun setupRecyclerView() {
        // The adapter starts with the current selectedGradientId highlighted. Its callback leaves
        // the type unchanged, so only the three gradient-based views are redrawn rather than the
        // full updateUI.
        gradientAdapter = GradientPresetAdapter(GradientPreset.GRADIENT_PRESETS, selectedGradientId) { preset ->
            selectedGradientId = preset.id
            updateBackgroundGradient()
            updatePreview()
            updateSaveButtonGradient()
        }
        // Presets are laid out three per row.
        gradientRecyclerView.layoutManager = GridLayoutManager(this, 3)
        gradientRecyclerView.adapter = gradientAdapter
    }

    private fun updateUI() {
        updateTypeButtons()
        // Exactly one selection card is shown, matching selectedType.
        gradientSelectionCard.visibility = if (selectedType == "gradient") View.VISIBLE else View.GONE
        imageSelectionCard.visibility = if (selectedType == "image") View.VISIBLE else View.GONE
        updateBackgroundGradient()
        updateImageSelection()
        updatePreview()
        updateSaveButtonGradient()
    }

    private fun updateTypeButtons() {
        btnGradientType.isSelected = selectedType == "gradient"
        btnGradientType.setTextColor(
            ContextCompat.getColor(this, if (selectedType == "gradient") R.color.white else R.color.text_gray)
        )
        btnImageType.isSelected = selectedType == "image"
        btnImageType.setTextColor(
            ContextCompat.getColor(this, if (selectedType == "image") R.color.white else R.color.text_gray)
        )
    }

    private fun updateBackgroundGradient() {
        // An id not found in the presets, such as a stale stored one, falls back to the first
        // preset; an empty preset list would throw here. The same lookup is repeated in
        // updatePreview, updateSaveButtonGradient and saveConfig.
        val preset = GradientPreset.GRADIENT_PRESETS.find { it.id == selectedGradientId } ?: GradientPreset.GRADIENT_PRESETS[0]
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            preset.colors.map { it.toColorInt() }.toIntArray()
        )
        backgroundGradient.background = gradientDrawable
    }

    private fun updateImageSelection() {
        if (customImageUri.isNotEmpty()) {
            selectedImageContainer.visibility = View.VISIBLE
            imagePlaceholder.visibility = View.GONE
            // The image is only shown while its container is visible. Opening this screen in
            // gradient mode still loads a previously stored image.
            selectedImage.setImageURI(Uri.parse(customImageUri))
        } else {
            selectedImageContainer.visibility = View.GONE
            imagePlaceholder.visibility = View.VISIBLE
        }
    }

    private fun updatePreview() {
        // The image preview needs both image mode and a non-empty URI. Image mode with no picked
        // image still previews the gradient.
        if (selectedType == "image" && customImageUri.isNotEmpty()) {
            previewImage.visibility = View.VISIBLE
            previewBackground.visibility = View.GONE
            previewImage.setImageURI(Uri.parse(customImageUri))
        } else {
            previewImage.visibility = View.GONE
            previewBackground.visibility = View.VISIBLE
            val preset = GradientPreset.GRADIENT_PRESETS.find { it.id == selectedGradientId } ?: GradientPreset.GRADIENT_PRESETS[0]
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                preset.colors.map { it.toColorInt() }.toIntArray()
            ).apply {
                // Converts 12dp to pixels; at density 3.0 that is 36px.
                cornerRadius = 12 * resources.displayMetrics.density
            }
            previewBackground.background = gradientDrawable
        }
    }

    private fun updateSaveButtonGradient() {
        val preset = GradientPreset.GRADIENT_PRESETS.find { it.id == selectedGradientId } ?: GradientPreset.GRADIENT_PRESETS[0]
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            preset.colors.map { it.toColorInt() }.toIntArray()
        ).apply {
            // Converts 24dp to pixels; at density 2.0 that is 48px. The gradient runs left to
            // right, unlike the diagonal page background.
            cornerRadius = 24 * resources.displayMetrics.density
        }
        btnSave.background = gradientDrawable
    }


    private fun selectImage() {
        //直接使用Intent.ACTION_PICK
        val intent = Intent(Intent.ACTION_PICK).apply {
            // Limits the picker to image content; the result arrives in imagePickerLauncher's
            // callback.
            type = "image/*"
        }
        imagePickerLauncher.launch(intent)
    }

    private fun saveConfig() {
        // The colors come from the resolved preset, while gradientId below is the raw field.
        val preset = GradientPreset.GRADIENT_PRESETS.find { it.id == selectedGradientId } ?: GradientPreset.GRADIENT_PRESETS[0]
        val config = HealthBackgroundConfig(
            type = selectedType,
            gradientId = selectedGradientId,
            // 同时保存颜色数据
            gradientColors = preset.colors,
            imageUri = customImageUri
        )
        HealthBackgroundPreferences.setHealthBgConfig(this, config)
        // Sends the same config object that was just stored, so listeners can update without
        // reading preferences again.
        HealthBackgroundEventManager.notifyBgConfigChanged(config)
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
    }
}
