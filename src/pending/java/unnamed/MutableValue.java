package unnamed;

import androidx.lifecycle.MutableLiveData;

public class MutableValue extends MutableLiveData {

    public MutableValue() {
    }

    public MutableValue(Object data) {
        super(data);
    }

}
