package com.belsania.lab4physics.tools.vectors.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.model.vo.ValueVector;
import com.belsania.lab4physics.integration.model.vo.VectorOperations;
import com.belsania.lab4physics.tools.vectors.view.VectorToolFragment;

import java.util.ArrayList;
import java.util.List;

public class VectorAdapter extends BaseSwipeAdapter {

    private List<ValueVector> mListVectors;
    private List<ValueVector> mListAux; //Se utiliza para filtrar la lista origina y obtener una lista con vetores "operables"
    private InputMethodManager mInputMethodManager;
    private Activity mActivity;
    private VectorOperations vectorOperations;
    private static final int TEXT_SIZE_SMALL = 11;
    private static final int TEXT_SIZE_LARGE = 20;
    private int mDimens;
    private boolean mValidation = false;


    public VectorAdapter(Activity activity, List<ValueVector> ListVector,int dimens) {
        this.mListVectors = ListVector;
        this.mDimens = dimens;
        this.mActivity = activity;
        this.mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mListAux = new ArrayList<ValueVector>();
        this.vectorOperations = new VectorOperations(dimens);
    }

    @Override
    public int getCount() {
        return mListVectors.size();
    }

    @Override
    public Object getItem(int position) {
        return mListVectors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe_layout;
    }


    @Override
    public View generateView(int i, ViewGroup viewGroup) {
        LayoutInflater inflater = mActivity.getLayoutInflater();

        final ViewHolder holder = new ViewHolder();

        View mView = inflater.inflate(R.layout.item_listview_vector_tool, null);

        holder.mSwipeLayout = (SwipeLayout) mView.findViewById(getSwipeLayoutResourceId(i));
        holder.checkVector = (CheckBox) mView.findViewById(R.id.checkVector);
        holder.mTextViewNumber = (TextView) mView.findViewById(R.id.tvVectorNumber);
        holder.mEditTextX = (EditText) mView.findViewById(R.id.etX);
        holder.mEditTextY = (EditText) mView.findViewById(R.id.etY);
        holder.mEditTextZ = (EditText) mView.findViewById(R.id.etZ);
        holder.mButtonDelete = (Button) mView.findViewById(R.id.btnDelete);

        mView.setTag(holder);

        return mView;
    }

    @Override
    public void fillValues(final int position, View mConvertView) {

        final ViewHolder mViewHolder = (ViewHolder) mConvertView.getTag();

        //Seteamos valor del current vector
        mViewHolder.mTextViewNumber.setText(String.valueOf(position + 1));
        mViewHolder.mEditTextX.setText(String.valueOf(mListVectors.get(position).getD1()));
        mViewHolder.mEditTextY.setText(String.valueOf(mListVectors.get(position).getD2()));
        mViewHolder.mEditTextZ.setText(String.valueOf(mListVectors.get(position).getD3()));

        adjustTextSize(mListVectors.get(position).getD1(), mViewHolder.mEditTextX);
        adjustTextSize(mListVectors.get(position).getD2(), mViewHolder.mEditTextY);
        adjustTextSize(mListVectors.get(position).getD3(), mViewHolder.mEditTextZ);

        if (mListVectors.get(position).isOperable() && mListVectors.size() > position) {
            if (mViewHolder.checkVector != null)
                mViewHolder.checkVector.setChecked(true);
        } else {
            if (mViewHolder.checkVector != null)
                mViewHolder.checkVector.setChecked(false);
        }

        //region listeners de los campos de texto
        mViewHolder.mEditTextX.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                processInputText(mViewHolder.mEditTextX, position, "D1");
                notifyDataSetChanged();
                //Apaga el teclado virtual luego que se guarda lo ingresado
                mInputMethodManager.hideSoftInputFromWindow(mViewHolder.mEditTextX.getWindowToken(), 0);
                return false;
            }
        });

        mViewHolder.mEditTextX.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b == false) {
                    processInputText(mViewHolder.mEditTextX, position, "D1");
                }
            }
        });

        mViewHolder.mEditTextY.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                processInputText(mViewHolder.mEditTextY, position, "D2");
                notifyDataSetChanged();
                //Apaga el teclado virtual luego que se guarda lo ingresado
                mInputMethodManager.hideSoftInputFromWindow(mViewHolder.mEditTextY.getWindowToken(), 0);
                return false;
            }
        });

        mViewHolder.mEditTextY.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b == false) {
                    processInputText(mViewHolder.mEditTextY, position, "D2");
                }
            }
        });

        mViewHolder.mEditTextZ.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                processInputText(mViewHolder.mEditTextZ, position, "D3");
                notifyDataSetChanged();
                //Apaga el teclado virtual luego que se guarda lo ingresado
                mInputMethodManager.hideSoftInputFromWindow(mViewHolder.mEditTextZ.getWindowToken(), 0);
                return false;
            }
        });

        mViewHolder.mEditTextZ.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b == false) {
                    processInputText(mViewHolder.mEditTextZ, position, "D3");
                }
            }
        });
        //endregion

        //region Guarda la lista actual en la clase Lab4Bc
        Lab4BC.getInstance().setCurrentVectorList(mListVectors);
        //endregion


        //elimina un vector
        mViewHolder.mButtonDelete
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        if (mListVectors.size() != 1) {
                            if (mViewHolder.checkVector.isChecked()) {
                                mViewHolder.checkVector.setChecked(false);
                            }

                            mViewHolder.mSwipeLayout.close();
                            if (mListVectors.size() > position) {
                                mListVectors.remove(position);
                            }

                            Lab4BC.getInstance().setCurrentVectorList(mListVectors);
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(mActivity, R.string.vectortool_error_listelements, Toast.LENGTH_LONG).show();
                        }

                    }
                });


        //Setea vector operable o no operable
        mViewHolder.checkVector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListVectors.get(position).isOperable()) {
                    mListVectors.get(position).setOperable(false);
                } else {
                    mListVectors.get(position).setOperable(true);
                }
            }
        });
    }


    private static class ViewHolder {
        private Button mButtonDelete;
        private EditText mEditTextX;
        private EditText mEditTextY;
        private EditText mEditTextZ;
        private TextView mTextViewNumber;
        private CheckBox checkVector;
        private SwipeLayout mSwipeLayout;
    }



    /*
    * Se encarga de procesar la información ingresada segun dimension
    * y si es válida la introduce en el modelo
    * */
    private void processInputText(EditText editText, int position, String Dimension) {

        try {
            //Comprueba que el campo no esté vacío
            if (!editText.getText().toString().isEmpty()) {
                switch (Dimension) {
                    case "D1":
                        mListVectors.get(position).setD1(Float.valueOf(editText.getText().toString()));
                        break;
                    case "D2":
                        mListVectors.get(position).setD2(Float.valueOf(editText.getText().toString()));
                        break;
                    case "D3":
                        mListVectors.get(position).setD3(Float.valueOf(editText.getText().toString()));
                        break;
                }
                adjustTextSize(Float.valueOf(editText.getText().toString()),editText);
            } else {
                Toast.makeText(mActivity, R.string.message_insert_valid_mark, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(mActivity, R.string.message_insert_valid_mark, Toast.LENGTH_SHORT).show();
        }

    }


    public void newVector() {
        ValueVector currentValueVector;
        if (mDimens == 3) {
            currentValueVector = new ValueVector(0f, 0f, 0f);
        } else {
            currentValueVector = new ValueVector(0f, 0f);
        }

        currentValueVector.setOperable(false);
        mListVectors.add(currentValueVector);
        notifyDataSetChanged();

        //Guarda la lista actual en Lab4BC
        Lab4BC.getInstance().setCurrentVectorList(mListVectors);
    }


    public void addToList(ValueVector currentValueVector){

        if(currentValueVector == null){
            return;
        }

        currentValueVector.setOperable(false);
        mListVectors.add(currentValueVector);
        notifyDataSetChanged();

        //Guarda la lista actual en Lab4BC
        Lab4BC.getInstance().setCurrentVectorList(mListVectors);
    }

    /*
    * Obtiene la suma vectorial de los vectores operables
    * */
    public ValueVector sum() {
        setValueOperableListAux();
        if (getValidationMin2()) {
            return vectorOperations.sum(mListAux);
        }
        return null;
    }

    /*
    * Obtiene la resta vectorial de los vectores operables
    * */
    public ValueVector sustraction() {
        setValueOperableListAux();
        if (getValidationMin2()) {
            return vectorOperations.sustraction(mListAux);
        }
        return null;
    }

    /*
        * Obtiene el producto punto de los dos vectores operables
        * */
    public Float pointProduct() {
        setValueOperableListAux();
        if (getValidationOnly2()) {
            return vectorOperations.pointProduct(mListAux);
        }
        return null;
    }


    /*
    * Obtiene el producto cruz de los vectores operables
    * */
    public ValueVector crossProduct() {
        setValueOperableListAux();

        if (getValidationMin2()) {
            return vectorOperations.crossProduct(mListAux);
        }
        return null;
    }

    /*
    * Dado un valor de pesaje, obtiene todos los pesos direccionales
    * en función de la cantidad de dimensiones y muestra el resultado
    * */
    public void weighing(Float weight) {
        setValueOperableListAux();

        if (getValidationOnly1()) {
            VectorToolFragment.printWeighingValue(
                    vectorOperations.weighing(mListAux, weight),
                    mDimens);
        } else {
            VectorToolFragment.hideVectorResult();
        }

    }


    /*
    * Obtiene el tamaño o modulo del único vector operable
    * */
    public Double module() {
        setValueOperableListAux();

        if(getValidationOnly1()){
            return vectorOperations.module(mListAux);
        }
        return null;
    }


    /*
    * Setea el valor de los elementos operables de la lista principal
    * en una nueva lista auxiliar
    * */
    private void setValueOperableListAux() {
        mListAux.clear();
        for (int i = 0; i < mListVectors.size(); i++) {
            if (mListVectors.get(i).isOperable()) {
                mListAux.add(mListVectors.get(i));
            }
        }
    }


    /*
    * Valida que el número de elemnetos de la lista de vectores sea 2 o más
    * */
    public boolean getValidationMin2() {
        if (mListAux.size() < 2) {
            Toast.makeText(mActivity, R.string.message_minimum_two_vectors, Toast.LENGTH_SHORT).show();
            mValidation = false;
        } else {
            mValidation = true;
        }
        return mValidation;
    }

    /*
   * Valida que el número de elementos de la lista de vectores sea únicamente 2
   * */
    public boolean getValidationOnly2() {

        if (mListAux.size() < 2 || mListAux.size() > 2) {
            Toast.makeText(mActivity, R.string.message_only_two_vectors, Toast.LENGTH_SHORT).show();
            mValidation = false;
        } else {
            mValidation = true;
        }

        return mValidation;
    }


    /*
   * Valida que el número de elementos de la lista de vectores sea únicamente 1
   * */
    public boolean getValidationOnly1() {

        if (mListAux.size() > 0 && mListAux.size() <= 1) {
            mValidation = true;
            Toast.makeText(mActivity, R.string.result_calculated, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mActivity, R.string.message_only_one_vectors, Toast.LENGTH_SHORT).show();
            mValidation = false;
        }

        return mValidation;
    }


    /**
     * Ajusta el tamaño del texto en funcion de la cantidad de números dentro
     * del editText
     *
     * @param text     El valor float del Editext
     * @param editText El componente donde se visualizará el texto
     */
    private void adjustTextSize(Float text, EditText editText) {
        String string = Float.toString(text);
        int size = Math.round(80 / string.length());

        if (size < TEXT_SIZE_SMALL) {
            size = TEXT_SIZE_SMALL;
        } else {
            size = Math.round(80 / string.length());
        }

        if (size > TEXT_SIZE_LARGE) {
            size = TEXT_SIZE_LARGE;
        }
        editText.setTextSize(size);

    }

    /**
     * Verifica si el texto es número o no
     *
     * @param string Texto a validar
     * @return True: Cuando el texto es un número entero o decimal
     * False: Cuando el texto no es un número
     */
    public boolean isNumeric(String string) {
        return string.matches("-?\\d+(\\.\\d+)?");
    }

}
