/*
 * Converts between VENCIMENTOCARGO.TXT lines and VencimentoCargo beans for the session and unit
 * given to the constructor, and hands checks, lookups and persistence to a VencimentoCargoBO.
 * iniciar must run first: it creates that BO and registers five columns in the same order that
 * gerarLinha writes them. On import, gerarBean builds a bean from a map of parsed fields by column
 * name, then verificarChaveUnica and incluir check it and store it. On export, getListaRegistro
 * fetches a competence's records and gerarLinha turns each one into a line. finalizar does
 * nothing.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * ImpExp de vencimento de cargo
 */
public class VencimentoCargoImpExpBO extends ImpExpConfigBO implements
	IRemConfigBO {

    /**
     * Name of the intermediate file, returned by getNomeArquivoIntermediario and public so other
     * code can refer to it.
     */
    public static final String VENCIMENTOCARGO = "VENCIMENTOCARGO.TXT";

    private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";

    private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";

    private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";

    private static final String CAMPO_DATA_INICIO_VIGENCIA_VENCIMENTO = "dataInicioVigenciaVencimento";

    private static final String CAMPO_VALOR_VENCIMENTO = "valorVencimento";

    /**
     * Set only in iniciar; every delegating method below dereferences it, so calling any of them
     * before iniciar throws a NullPointerException.
     */
    private VencimentoCargoBO vencimentoCargoBO;

    /**
     * Construtor
     * 
     * @param sessionID
     * @param identificadorUnidadeGestora
     */
    public VencimentoCargoImpExpBO(String sessionID,
	    int identificadorUnidadeGestora) {
	super(sessionID, identificadorUnidadeGestora);
    }

    public void iniciar() throws ImpExpException {
	vencimentoCargoBO = new VencimentoCargoBO(super.getSessionID(),
		super.getIdentificadorUnidadeGestora());

	// Registration order is the line layout: three 16-wide character codes, an 8-wide date and a
	// 16-wide financial value, and the value column differs from the others only in its last flag.
	super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER, 16,
		true, true));
	super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER,
		16, true, true));
	super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER, 16,
		true, true));
	super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_VENCIMENTO,
		ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
	super.add(new ImpExpConfig(CAMPO_VALOR_VENCIMENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO,
		16, true, false));

    }

    public void verificarRegraNegocioImp(Object bean, List lstErro)
	    throws SfingeHibernateException, SfingeApplicationException {
	vencimentoCargoBO.verificarRegraImportacao(bean, lstErro);
    }

    public void verificarChaveUnica(Object bean)
	    throws SfingeApplicationException, SfingeHibernateException,
	    SfingeUniqueKeyException {
	try {
	    vencimentoCargoBO.verificarChaveUnica(bean);
	}
	catch (SfingeUniqueKeyException ex) {
	    // A duplicate key is rethrown for ordinary units, but for a modular state unit it is
	    // swallowed so the record passes the check.
	    if (isUGEstadualModular() == false) 
		throw ex;			
	}
	
    }

    public void incluir(Object bean) throws SfingeApplicationException,
	    SfingeHibernateException, SfingeBusinessException {
	try {
	    // The key is checked again here: for a modular state unit a duplicate returns without
	    // inserting, so re-sent rows are skipped; for any other unit the caught exception is
	    // dropped and control reaches insereImportacao.
	    vencimentoCargoBO.verificarChaveUnica(bean);
	}
	catch (SfingeUniqueKeyException ex) {
	     if (isUGEstadualModular() == true)  {
		 return; 
	     }						   
	}
	vencimentoCargoBO.insereImportacao(bean);
    }

    public void finalizar() throws ImpExpException {

    }

    public List getListaRegistro() throws NumberFormatException,
	    SfingeApplicationException, SfingeHibernateException,
	    SfingeBusinessException {
	// Exports the competence the base class reports as released; the overload below takes an
	// explicit one.
	return vencimentoCargoBO.getLstVencimentoCargoCompetencia(super
		.getCompetenciaLiberada());
    }

    public String gerarLinha(Object bean) throws SfingeApplicationException,
	    SfingeBusinessException, SfingeHibernateException {
	VencimentoCargo vencimentoCargo = (VencimentoCargo) bean;
	super.criarLinha();
	// The field order must match the registration order in iniciar, or the values land in the
	// wrong columns.
	super.addCampo(vencimentoCargo.getCodigoGrupo());
	super.addCampo(vencimentoCargo.getCodigoReferencia());
	super.addCampo(vencimentoCargo.getCodigoNivel());
	super.addCampo(vencimentoCargo.getDataInicioVigenciaVencimento());
	super.addCampo(vencimentoCargo.getValorVencimento());
	return super.getLinha();
    }

    public Object gerarBean(Map map, List lstErro)
	    throws SfingeApplicationException, SfingeHibernateException,
	    SfingeBusinessException {
	VencimentoCargo vencimentoCargo = new VencimentoCargo();

	String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);
	String codigoReferencia = super.getValorString(map,
		CAMPO_CODIGO_REFERENCIA);
	String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);
	Date dataInicioVigenciaVencimento = super.getValorDate(map,
		CAMPO_DATA_INICIO_VIGENCIA_VENCIMENTO);
	double valorVencimento = super.getValorDouble(map, CAMPO_VALOR_VENCIMENTO);
	// The competence is read as a long and cast to int when stored on the bean.
	long competencia = super.getCompetenciaLiberada();


	// lstErro is handed to verificarData, and the bean is filled and returned afterwards whatever
	// that call adds, so the caller has to inspect the list.
	super.verificarData(dataInicioVigenciaVencimento, "Inicio Vig\u00eancia Vencimento", lstErro);				
	
	vencimentoCargo.setCodigoGrupo(codigoGrupo);
	vencimentoCargo.setCodigoReferencia(codigoReferencia);
	vencimentoCargo.setCodigoNivel(codigoNivel);
	vencimentoCargo.setDataInicioVigenciaVencimento(dataInicioVigenciaVencimento);
	vencimentoCargo.setValorVencimento(valorVencimento);
	vencimentoCargo.setCompetencia((int) competencia);

	return vencimentoCargo;
    }

    public String getNomeArquivoIntermediario() {
	return VENCIMENTOCARGO;
    }

    /**
     * Per-bean remittance check; the list-only overload below checks the whole set, and
     * verificarRegraIndividual chooses between them.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
	vencimentoCargoBO.verificarRegraNegocioRem(bean, lstErro);
    }

    public boolean verificarRegraIndividual() {
	return vencimentoCargoBO.verificarRegraIndividual();
    }

    public void verificarRegraNegocioRem(List lstErro)
	    throws SfingeHibernateException, SfingeApplicationException {
	vencimentoCargoBO.verificarRegraNegocioRem(lstErro);
    }

    public List getListaRegistro(int competencia)
	    throws SfingeApplicationException, SfingeHibernateException,
	    SfingeBusinessException {
	return vencimentoCargoBO.getLstVencimentoCargoCompetencia(competencia);
    }
}
