/*
 * Lets the user enter a redeem code and submit it. The binding is inflated lazily on first read
 * and reused as the view root. The submit button stays disabled and greyed while the field is
 * empty, the keyboard is shown when the view is created and hidden on dismiss, and redeemCode
 * launches the redeem coroutine on the main dispatcher. disposables is disposed in onDestroyView
 * before the base class tears the view down.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravonex.pridavio.databinding.DialogRedeemCodeBinding
import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment
import androidx.core.widget.doOnTextChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RedeemCodeDialog : BaseDialogFragment() {
    @JvmField
    val disposables = DisposableContainer(0)
    /**
     * Inflated once, on the first read of binding; the same instance then serves onCreateView, the
     * listeners and onDismiss.
     */
    val bindingLazy: Lazy<*> = lazy { DialogRedeemCodeBinding.inflate(layoutInflater) }
    @JvmField
    var submitInProgress = false

    val binding: DialogRedeemCodeBinding get() = bindingLazy.value as DialogRedeemCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStyle()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        this.disposables.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnClickListener(VerificationClickListener(this, 0))
        binding.notNowBtn.setOnClickListener(VerificationClickListener(this, 1))
        binding.submitBtn.setOnClickListener(VerificationClickListener(this, 2))

        EditorProUtils.showKeyboard(binding.etCode)
        // An empty code leaves submit disabled and greyed (alpha 66 of 255). The text listener updates
        // it as text changes.
        val hasText = binding.etCode.text.isNotEmpty()
        if (!hasText) {
            binding.submitBtn.isClickable = false
            binding.submitBtn.isEnabled = false
            binding.submitBtn.setTextColor(Color.argb(66, 0, 0, 0))
        }
        binding.etCode.doOnTextChanged { text, _, _, _ ->
            val filled = !text.isNullOrEmpty()
            binding.submitBtn.isClickable = filled
            binding.submitBtn.isEnabled = filled
            binding.submitBtn.setTextColor(if (filled) Color.BLACK else Color.argb(66, 0, 0, 0))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val createDialog = super.onCreateDialog(savedInstanceState)
        val window = createDialog.window
        if (window != null) {
            // 8 is FLAG_NOT_FOCUSABLE; clearing it lets the dialog window take focus so the
            // keyboard can open. 36 combines SOFT_INPUT_ADJUST_PAN (32) and
            // SOFT_INPUT_STATE_VISIBLE (4): the keyboard is shown, and the window pans rather than
            // resizes.
            window.clearFlags(8)
            window.setSoftInputMode(36)
        }
        return createDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EditorProUtils.hideKeyboard(binding.etCode)
    }

    override fun getAnalyticsName(): String = "RedeemCodeDialog"

    fun redeemCode(checkNet: Boolean) {
        // The scope is a new one on Dispatchers.Main, so the coroutine starts on the main thread;
        // checkNet is handed to the coroutine body unchanged.
        CoroutineScope(Dispatchers.Main).launch(block = RecommendAndRedeemCoroutine(this, checkNet, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
