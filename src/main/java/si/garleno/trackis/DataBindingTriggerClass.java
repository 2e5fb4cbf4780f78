package si.garleno.trackis;

/**
 * It forces data binding to generate triggers like androidx.databinding.library.baseAdapters.BR
 * Note: This class/generated classes should not be used directly in the code
 */
@SuppressWarnings("ALL")
@androidx.databinding.BindingBuildInfo
public class DataBindingTriggerClass {
}
