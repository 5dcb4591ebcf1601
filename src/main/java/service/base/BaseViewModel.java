// Base of the app's view models.
package service.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
