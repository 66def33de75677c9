/*
 * Maps the ESTORNOSUBEMPENHO.TXT fixed-width file to EstornoSubempenho beans on import, and turns
 * beans back into text lines on export. iniciar must run first. It creates the EstornoSubempenhoBO
 * that the duplicate check, insert, rule checks and listings delegate to, and it registers seven
 * columns whose unit-code width depends on the competence year. gerarBean reads one parsed row and
 * finds the empenho for the competence year and its subempenho. For modular state units that send
 * reversal number 0, it numbers the reversal after the highest one already stored. gerarLinha
 * writes one record per line in the same column order, resizing the unit-code column for each
 * record.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.EstornoSubempenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.estornoSubempenho.EstornoSubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

/**
 * Esfinge P - Importação - Estorno do Subempenho
 * 
 */
public class EstornoSubempenhoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Intermediate file name handed back by getNomeArquivoIntermediario.
	 */
	public static final String ESTORNO_SUBEMPENHO = "ESTORNOSUBEMPENHO.TXT";

	/*
	 * CAMPOS DO ARQUIVO
	 */
	private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";
	/**
	 * Each constant is both the layout column name and the key gerarBean reads from the parsed
	 * map.
	 */
	private static final String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";
	private static final String CAMPO_NUMERO_SUBEMPENHO = "numeroSubempenho";
	private static final String CAMPO_NUMERO_ESTORNO_SUBEMPENHO = "numeroEstornoSubempenho";
	private static final String CAMPO_DATA_ESTORNO_SUBEMPENHO = "dataEstornoSubempenho";
	private static final String CAMPO_DESCRICAO_MOTIVO_ESTORNO = "descricaoMotivoEstorno";
	private static final String CAMPO_VALOR_ESTORNO_SUBEMPENHO = "valorEstornoSubempenho";

	/**
	 * Created in iniciar; every delegating method dereferences it, so iniciar has to run before
	 * them.
	 */
	private EstornoSubempenhoBO estornoSubempenhoBO;
	/**
	 * Kept as a field so gerarLinha can reset this column's width for each record.
	 */
	private ImpExpConfig impExpUnidOrcamentaria;

	public EstornoSubempenhoImpExpBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #iniciar()
	 */
	public void iniciar() {

		estornoSubempenhoBO = new EstornoSubempenhoBO(getSessionID(),
				getIdentificadorUnidadeGestora());

		// The unit code is 5 digits from 2008 on and 4 before.
		if (isMaiorIgual2008()) {
			impExpUnidOrcamentaria = new ImpExpConfig(
					CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
					ImpExpConfig.TIPO_VALOR_INTEIRO,5, true, true);
		} else {
			impExpUnidOrcamentaria = new ImpExpConfig(
					CAMPO_CODIGO_UNIDADE_ORCAMENTARIA,
					ImpExpConfig.TIPO_VALOR_INTEIRO,4, true, true);
		}

		// Registration order equals the order in which gerarLinha writes: unit, empenho,
		// subempenho, reversal number, date, reason, amount.
		add(impExpUnidOrcamentaria);
		add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));
		add(new ImpExpConfig(CAMPO_NUMERO_SUBEMPENHO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));
		add(new ImpExpConfig(CAMPO_NUMERO_ESTORNO_SUBEMPENHO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));
		add(new ImpExpConfig(CAMPO_DATA_ESTORNO_SUBEMPENHO,
				ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		// The reason column is the widest, holding 255 characters of free text.
		add(new ImpExpConfig(CAMPO_DESCRICAO_MOTIVO_ESTORNO,
				ImpExpConfig.TIPO_CARACTER, 255, true, false));
		add(new ImpExpConfig(CAMPO_VALOR_ESTORNO_SUBEMPENHO,
				ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #verificarRegraNegocioImp(java.lang.Object, java.util.List)
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {

		estornoSubempenhoBO.verificarRegraImportacao(bean, lstErro);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #verificarChaveUnica(java.lang.Object)
	 */
	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {

		// No merging happens here: a duplicate-key exception from the BO reaches the caller for
		// every type of unit.
		estornoSubempenhoBO.verificarChaveUnica(bean);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #incluir(java.lang.Object)
	 */
	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		// Unlike insert calls that cast, the bean is handed to the BO as received.
		estornoSubempenhoBO.insereImportacao(bean);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #finalizar()
	 */
	public void finalizar() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #gerarBean (java.util.Map, java.util.List)
	 */
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		// Helper BOs are created on each call with this object's session and unit.
		SubempenhoBO subempenhoBO = new SubempenhoBO(getSessionID(),
				getIdentificadorUnidadeGestora());
		EmpenhoBO empenhoBO = new EmpenhoBO(getSessionID(),
				getIdentificadorUnidadeGestora());

		EstornoSubempenho estornoSubempenho = new EstornoSubempenho();

		int codigoUnidadeOrcamentaria = getValorInt(map,
				CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
		long numeroEmpenho = getValorLong(map, CAMPO_NUMERO_EMPENHO);
		long numeroSubempenho = getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);
		long numeroEstornoSubempenho = getValorLong(map,
				CAMPO_NUMERO_ESTORNO_SUBEMPENHO);
		Date dataEstornoSubempenho = getValorDate(map,
				CAMPO_DATA_ESTORNO_SUBEMPENHO);
		String descricaoMotivoEstorno = getValorString(map,
				CAMPO_DESCRICAO_MOTIVO_ESTORNO);
		double valorEstornoSubempenho = getValorDouble(map,
				CAMPO_VALOR_ESTORNO_SUBEMPENHO);	
		
		//Obtendo a competencia liberada
		long competencia = getCompetenciaLiberada();
		// The first four digits of the competence are its year, e.g. 200903 gives 2009; a
		// competence with fewer than four digits throws here.
		int anoCompetenciaAtual = Integer.parseInt(String.valueOf(competencia).substring(0, 4));
		
		// Obtendo o ano do empenho
		GregorianCalendar dataEmpenho = new GregorianCalendar(anoCompetenciaAtual, 0, 1);

		/*
		 * Verificando datas 
		 */
		verificarData(dataEstornoSubempenho, "Data do Estorno do Subempenho", lstErro);
		
		/*
		 * Verificando Empenho
		 */
		Empenho empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho,codigoUnidadeOrcamentaria, dataEmpenho.getTime());
		// The lookup above used 1 January of that year; GregorianCalendar counts months from 0, so
		// (2009, 0, 1) is 2009-01-01.
		verificarBean(empenhoBean, 1631L, lstErro);
		
		/*
		 * Verificando Subempenho
		 */		
		Subempenho subempenhoBean = null;
		// Any exception is caught and leaves subempenhoBean null for the 1632 check. This includes
		// the exception from empenhoBean.getId() when no empenho was found.
		try {
			subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho,empenhoBean.getId());
		}
		catch (Exception e) {	}
		
		// O número do subempenho não existe no banco de dados
		verificarBean(subempenhoBean, 1632L, lstErro); 
		
		/*
		 * Verifica se o número do estorno de subempenho está zerado. Caso
		 * esteja, será incrementado um número a mais (caso seja o primeiro será
		 * zero).
		 */
		if (this.isUGEstadualModular() && numeroEstornoSubempenho == 0 && subempenhoBean != null) {
			// Example: stored reversals numbered 0, 1 and 3 give 4; with none stored, the number
			// stays 0.
			try {
				// busca as listas de estornos do Subempenho
				List estornos = estornoSubempenhoBO.getInstanceDAO().getEstornoSubempenho(
					subempenhoBean, getIdentificadorUnidadeGestora());
				// busca o maior numero de Estorno para soma-lo.
				Iterator i = estornos.iterator();
				// Starting below zero lets a stored reversal numbered 0 count, so the next one
				// becomes 1.
				long ultimoEstorno = -1;
				while (i.hasNext()) {
					EstornoSubempenho e = (EstornoSubempenho) i.next();
					if (e.getNumeroEstornoSubempenho() > ultimoEstorno) {
						ultimoEstorno = e.getNumeroEstornoSubempenho();
					}
				}
				// soma 1 ao maior item do numero do estorno;
				if (ultimoEstorno >= 0) {
					numeroEstornoSubempenho = ultimoEstorno + 1;
				}
			} catch (HibernateException ex) {
				// On a database error the stack trace is printed, error 1303 is recorded, and the
				// number stays as read from the file.
				ex.printStackTrace();
				lstErro.add(new SfingeBusinessException(1303L));
			}
		}

		/*
		 * Setando as variaveis no bean
		 */
		estornoSubempenho.setSubempenho(subempenhoBean);
		// The bean is built even when the lookups failed, in which case its subempenho is null.
		estornoSubempenho.setNumeroEstornoSubempenho(numeroEstornoSubempenho);
		estornoSubempenho.setDataEstorno(dataEstornoSubempenho);
		estornoSubempenho.setDescricaoMotivoEstorno(descricaoMotivoEstorno);
		estornoSubempenho.setValorEstornoSubempenho(valorEstornoSubempenho);
		// The competence is stored as an int, e.g. 200903.
		estornoSubempenho.setCompetencia((int)competencia);


		return estornoSubempenho;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #getNomeArquivoIntermediario()
	 */
	public String getNomeArquivoIntermediario() {
		return ESTORNO_SUBEMPENHO;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO
	 * #getListaRegistro ()
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Lists records of the released competence; the overload below takes the competence
		// explicitly.
		return estornoSubempenhoBO.getLstEstornoSubempenhoCompetencia(getCompetenciaLiberada());
	}
	
	public List getListaRegistro(int competencia) 
	throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return estornoSubempenhoBO.getLstEstornoSubempenhoCompetencia(competencia);
	}

	/**
	 * The bean needs a subempenho that has an empenho, or the field reads below fail.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		EstornoSubempenho estornoSubempenho = (EstornoSubempenho) bean;

		criarLinha();

		// The width follows the record's competence: 200712 gives 4 digits and 200801 gives 5.
		if (estornoSubempenho.getCompetencia() >= 200801) {
			impExpUnidOrcamentaria.setTamanho(5);
		} else {
			impExpUnidOrcamentaria.setTamanho(4);
		}

		// Values are written in the column order registered in iniciar.
		addCampo(estornoSubempenho.getSubempenho().getEmpenho()
				.getCodigoUnidadeOrcamentaria());
		addCampo(estornoSubempenho.getSubempenho().getEmpenho()
				.getNumeroEmpenho());
		addCampo(estornoSubempenho.getSubempenho().getNumeroSubempenho());
		addCampo(estornoSubempenho.getNumeroEstornoSubempenho());
		addCampo(estornoSubempenho.getDataEstorno());
		addCampo(estornoSubempenho.getDescricaoMotivoEstorno());
		addCampo(estornoSubempenho.getValorEstornoSubempenho());

		return getLinha();		
	}

	/**
	 * Single-bean IRemConfigBO rule check, delegated to the BO.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		estornoSubempenhoBO.verificarRegraNegocioRem(bean, lstErro);
	}
	
	/**
	 * Returns the BO's answer unchanged.
	 */
	public boolean verificarRegraIndividual() {
		return estornoSubempenhoBO.verificarRegraIndividual();
	}
	
	/**
	 * List-only form of the IRemConfigBO rule check, also delegated to the BO.
	 */
	public void verificarRegraNegocioRem(List lstErro) {
		estornoSubempenhoBO.verificarRegraNegocioRem(lstErro);
	}

}
