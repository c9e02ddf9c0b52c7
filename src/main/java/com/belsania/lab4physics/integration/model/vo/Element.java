/*
 * Base element built from parsed ElementGson data, a category and a data-access object; it serves
 * its sample list and resolves itself into a concrete experiment, tool or commercial element.
 * getExperiment and getTool run a visitor over this element once, cache the result in mNextElement
 * and forward the call to it, and the subclasses end that forwarding by returning themselves.
 * Samples are loaded lazily through the DAO and written back by save, which then notifies the
 * OnSaveSample listener.
 */
package com.belsania.lab4physics.integration.model.vo;

import com.belsania.lab4physics.integration.dao.common.IDAO;
import com.belsania.lab4physics.integration.model.gson.ElementGson;
import com.belsania.lab4physics.integration.model.interfaces.IOperation;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.interfaces.IVisitorElement;
import com.belsania.lab4physics.integration.model.interfaces.IVisitorElementV2;
import com.belsania.lab4physics.integration.model.vo2.IElementVO2;

import java.io.File;
import java.util.List;

/**
 * Capa de la abstracción de la respuesta del experimento.
 * Acetación del visitor, creación de elementos Experimento o Herramienta y devolverlo.
 *
 */

public class Element implements IOperation, IElementVO2 {

	public Element(){
	}

	private final static String TAG = "ElementGson";

	private Integer mIdNextElement;
	private Integer mId = null;
	private String mName = null;
	private File mIcon = null;
	private EType mType = null;
	private Category mRefCategory = null;
	/**
	 * Default sub type; the subclasses declare their own field and override getSubType to read it.
	 */
	private EToolType mSubType = EToolType.EMPTY;
	private Boolean mPremium = null;
	private String mIdenfierSample = null;
	private String mDescript;

	private IDAO mDataAccessObject = null;

	private List<ISample> mListSample = null;
	private Element mNextElement = null;

	/**
	 * Starts as the no-op listener, so save has something to call unless null is set.
	 */
	private OnSaveSample mOnSaveSample = OnSaveSample.EMPTY;

	public Element(ElementGson aElement, Category aRefCategory, IDAO aDataAccessObject){
		this.mId = aElement.getId();
		this.mIdNextElement = aElement.getIdNextElement();
		this.mName = aElement.getName();
        this.mType = aElement.getType();
		this.mIcon = aElement.getIcon();
		this.mPremium = aElement.getPremium();
		this.mRefCategory = aRefCategory;
		// The DAO must be assigned before the next step, which reaches it through getResource();
		// the DAO receives this element before any subclass constructor has set its own fields.
		this.mDataAccessObject = aDataAccessObject;
		// Obtengo el Id del archivo que contiene la lista de Sample.
		this.mIdenfierSample = getResource().getId(this);
	}

	public <T extends ISample> T buildSample(Class<T> sampleType){
		return Sample.buildSample(sampleType);
	}

	protected void setRefCategory(Category refCategory){
		mRefCategory = refCategory;
	}

	public Category getRefCategory(){
		return mRefCategory;
	}

	public String getmIdenfierSample() {
		return mIdenfierSample;
	}

	public String getName(){
		return mName;
	}

	public File getIcon(){
		return mIcon;
	}

	protected void setIcon(File icon){
		mIcon = icon;
	}

	public List<ISample> getListSample(){
		// Loaded from the DAO on the first call and cached; listSample() returns the cache without
		// loading, so it stays null until this method has run.
		if(mListSample == null) mListSample = mDataAccessObject.loadListSample(this);
		return mListSample;

	}

	public EType getType(){
		return mType;
	}

	protected IDAO getResource(){
		return mDataAccessObject;
	}

	public Element accept(IVisitorElement aVisitor){
		return aVisitor.executeElement(this);
	}

	public EToolType getSubType(){
		return mSubType;
	}

	public Integer getIdNextElement(){
		return mIdNextElement;
	}

	/**
	 * mNextElement is shared with getTool, so whichever call resolves first fixes the object both
	 * forward to; the final call relies on the subclass override that returns itself.
	 */
	public ElementExperiment getExperiment() {
		EVisitorReturnExperiment visitorReturn = new EVisitorReturnExperiment();
		if (mNextElement == null) {
			accept(visitorReturn);
			mNextElement = visitorReturn.getExperiment();
		}
		return  mNextElement.getExperiment();
	}

	public ElementTool getTool() {
		
		EVisitorReturnTool visitorReturn = new EVisitorReturnTool();
		if (mNextElement == null) {
			accept(visitorReturn);
			mNextElement = visitorReturn.getTool();
		}
		return  mNextElement.getTool();
	}

	/**
	 * Returns this until getExperiment or getTool has resolved the element.
	 */
	public Element getNextElement() {

		return mNextElement == null ? this : mNextElement;
	}

	protected void overwriteElement(Element aElement) {

		// Requires a non-null category; it hands this element and its replacement to that
		// category.
		mRefCategory.overwriteElement(this,aElement);

	}

	public Boolean getPremium() {
		return mPremium;
	}

	public List<ISample> listSample(){
		return mListSample;
	}

	@Override
	public void addSample(ISample aSample) {

	}

	@Override
	public void deleteSample(ISample ISample) {

	}

	@Override
	public void reset() {

	}

	@Override
	public void save(IElementVO2 currentElement) {
		// Without an identifier the list is saved as new and the returned identifier kept, so
		// every later save updates the same stored list instead.
		if(mIdenfierSample == null) mIdenfierSample = getResource().saveSampleList(mListSample);
		else getResource().updateSampleList(mIdenfierSample, mListSample);
		// The null check lets setOnSaveSample(null) switch the callback off.
		if(mOnSaveSample != null) mOnSaveSample.onSave();
	}

	@Override
	public<T extends ISample> List<ISample> getListSample(final Class<T> sampleType) {
		return null;
	}

	@Override
	public void update() {

	}

	public String getDescription() {
		return mDescript;
	}

	@Override
	public void delete() {

	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public void setId(String id) {

	}

	@Override
	public String id() {
		return getId();
	}

	@Override
	public void setName(String name) {

	}

	@Override
	public File getThumbnail() {
		return null;
	}

	@Override
	public String getThumbnailFull() {
		return "";
	}

	@Override
	public void setThumbnail(File thumbnail) {

	}

	@Override
	public void setType(EType type) {

	}

	@Override
	public void accept(IVisitorElementV2 aVisitor) {

	}

	@Override
	public void save(Class aClass) {

	}

	@Override
	public boolean getEnabled() {
		return false;
	}

	@Override
	public void setEnabled(boolean enabled) {

	}

	@Override
	public void reload() {

	}

	@Override
	public boolean isOffline() {
		return false;
	}

	/**
	 * Establece el listener que se ejecutará durante la operación de salvado.
	 *
	 * @param onSave Listener a establecer.
	 */
	public void setOnSaveSample(OnSaveSample onSave){
		mOnSaveSample = onSave;
	}

	/**
	 * Obtiene el listener establecido.
	 *
	 * @return Listener establecido.
	 */
	public OnSaveSample getOnSaveSample(){
		return mOnSaveSample;
	}

	/**
	 * Representa un objeto de escucha de eventos de salvado de las listas de muestras del experimento.
	 *
	 */
	public interface OnSaveSample {

		/** Representa al listener definido por defecto. */
		OnSaveSample EMPTY = new OnSaveSample() {

			@Override
			public void onSave() {
				// Don't do anything.
			}
		};

		/**
		 * Se ejecuta al almacenar localmente la lista de muestras.
		 *
		 */
		void onSave();
	}

}
