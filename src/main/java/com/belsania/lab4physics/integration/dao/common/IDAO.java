/*
 * Declares the data-access contract that the integration layer calls to load categories, elements,
 * commercials, experiments, tools, steps, samples, information records and value lists, to save,
 * update or delete samples and their values, and to handle accounts and user registration. The
 * account and registration calls report their outcome as an ErrorApiGson, and setter methods take
 * endpoint and language strings. The interface also carries EMPTY, a do-nothing implementation in
 * which every method returning an object gives null, both boolean queries give false and every
 * void method has an empty body.
 */
package com.belsania.lab4physics.integration.dao.common;

import com.belsania.lab4physics.integration.model.gson.CategoryGson;
import com.belsania.lab4physics.integration.model.gson.CommercialGson;
import com.belsania.lab4physics.integration.model.gson.ElementGson;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gson.ExperimentGson;
import com.belsania.lab4physics.integration.model.gson.InformationGson;
import com.belsania.lab4physics.integration.model.gson.SampleGson;
import com.belsania.lab4physics.integration.model.gson.StepGson;
import com.belsania.lab4physics.integration.model.gson.ToolGson;
import com.belsania.lab4physics.integration.model.gson.VersionApiGson;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.interfaces.IValue;
import com.belsania.lab4physics.integration.model.vo.Accounts;
import com.belsania.lab4physics.integration.model.vo.Element;
import com.belsania.lab4physics.integration.model.vo.Information;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo.User;
import com.belsania.lab4physics.integration.model.vo2.IElementVO2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Element, IElementVO2, Sample and ISample appear side by side in the signatures, so a caller must
 * pass the exact type each method declares.
 */
public interface IDAO {
    void setURI(String endPointInstance);
    /**
     * Takes the IElementVO2 form of an element, while loadListSampleId takes the Element value
     * object instead.
     */
    List<ISample> loadListSample(IElementVO2 element);
    /**
     * Lookups keyed by an Integer (loadElement, loadCommercial, loadExperiment, loadTool) differ
     * from those keyed by a String id (loadSteps, loadSample, loadInformation), and the two kinds
     * of key cannot be swapped.
     */
    String getId(Element el);
    <T> List<T> loadValueList(String idDocument, Type typeOfT);
    ArrayList<CategoryGson> loadAllCategory();
    ElementGson loadElement(Integer id);
    CommercialGson loadCommercial(Integer id);
    ExperimentGson loadExperiment(Integer id);
    ToolGson loadTool(Integer id);
    StepGson loadSteps(String id);
    List<String> loadListSampleId(Element elementDB);
    User getInfoUser(String idUser);
    <T extends IValue> String saveListValue(List<T> valueList);
    /**
     * The two boolean queries, isDebugMode and isOnline, are the only members with no null result
     * in EMPTY.
     */
    boolean isDebugMode();
    InformationGson loadInformation(String id_element_database);
    <T extends IValue> void saveSample(ISample sample, Class<T> classOfT);
    void deleteSample(Sample sample);
    void deleteValueList(String id_element_database);
    String saveSampleList(List<ISample> valueList);
    SampleGson loadSample(String id_element_database);
    Accounts getAccount();
    void saveAccount(Accounts accounts);
    void updateNameSample(Sample sample);
    ErrorApiGson isRegisterUser(User mUser);
    ErrorApiGson sendCode(String cod, String email);
    ErrorApiGson registerUser(User mUser);
    void updateSampleList(String id_element_database, List<ISample> sampleList);
    void deleteInfo(String idSampleInformation);
    String forgotPassword(String email);
    boolean isOnline();
    String saveSampleInfo(Information sampleInfo);
    void setLanguage(String language);
    ErrorApiGson sendUser(User user);
    VersionApiGson getVersionApi();
    void setUriApi(String uriApi);
    ErrorApiGson sendEmail(String email, String languageGlobal);


    /**
     * Shared null-object instance. A caller holding EMPTY gets null from every object-returning
     * method, so results must be null-checked before they are dereferenced or iterated.
     */
    IDAO EMPTY = new IDAO() {
        @Override
        public void setURI(String endPointInstance) {

        }

        @Override
        public List<ISample> loadListSample(IElementVO2 element) {
            // Returns null rather than an empty list, so looping over the result throws a
            // NullPointerException.
            return null;
        }

        @Override
        public String getId(Element el) {
            return null;
        }

        @Override
        public <T> List<T> loadValueList(String idDocument, Type typeOfT) {
            // Because T is erased at runtime, the element type arrives as the reflect Type
            // argument. This stub ignores it and returns null.
            return null;
        }

        @Override
        public  ArrayList<CategoryGson> loadAllCategory() {
            return null;
        }

        @Override
        public ElementGson loadElement(Integer id) {
            return null;
        }

        @Override
        public CommercialGson loadCommercial(Integer id) {
            return null;
        }

        @Override
        public ExperimentGson loadExperiment(Integer id) {
            return null;
        }

        @Override
        public ToolGson loadTool(Integer id) {
            return null;
        }

        @Override
        public StepGson loadSteps(String id) {
            return null;
        }

        @Override
        public List<String> loadListSampleId(Element elementDB) {
            // Returns null, not an empty id list.
            return null;
        }

        @Override
        public User getInfoUser(String idUser) {
            return null;
        }

        @Override
        public <T extends IValue> String  saveListValue(List<T> valueList) {
            return null;
        }

        @Override
        public boolean isDebugMode() {
            // Reports debug mode as off.
            return false;
        }

        @Override
        public InformationGson loadInformation(String id_element_database) {
            return null;
        }

        @Override
        public <T extends IValue> void saveSample(ISample sample, Class<T> classOfT) {

        }

        @Override
        public void deleteSample(Sample sample) {

        }

        @Override
        public void deleteValueList(String id_element_database) {

        }

        // The id-like String result that saves normally return is null here, so code that chains
        // on the returned id must handle null.
        @Override
        public String saveSampleList(List<ISample> valueList) {
            return null;
        }

        @Override
        public SampleGson loadSample(String id_element_database) {
            return null;
        }

        @Override
        public Accounts getAccount() {
            // With no account returned, saveAccount followed by getAccount on EMPTY still yields
            // null.
            return null;
        }

        @Override
        public void saveAccount(Accounts accounts) {

        }

        @Override
        public void updateNameSample(Sample sample) {

        }

        @Override
        public ErrorApiGson isRegisterUser(User mUser) {
            // Registration-related calls return null instead of an ErrorApiGson, so a caller that
            // reads the error outcome must handle the null case separately.
            return null;
        }

        @Override
        public ErrorApiGson sendCode(String cod, String email) {
            return null;
        }

        @Override
        public ErrorApiGson registerUser(User mUser) {
            return null;
        }

        @Override
        public void updateSampleList(String id_element_database, List<ISample> sampleList) {

        }

        @Override
        public void deleteInfo(String idSampleInformation) {

        }

        @Override
        public String forgotPassword(String email) {
            return null;
        }

        @Override
        public boolean isOnline() {
            // Reports offline, so code branching on connectivity takes its offline path when given
            // EMPTY.
            return false;
        }

        @Override
        public String saveSampleInfo(Information sampleInfo) {
            return null;
        }

        @Override
        public void setLanguage(String language) {

        }

        @Override
        public ErrorApiGson sendUser(User user) {
            return null;
        }

        @Override
        public VersionApiGson getVersionApi() {
            // No version information is available from this stub.
            return null;
        }

        @Override
        public void setUriApi(String uriApi) {

        }

        @Override
        public ErrorApiGson sendEmail(String email, String languageGlobal) {
            // Like the other account calls, sendEmail yields no ErrorApiGson here.
            return null;
        }
    };
}
