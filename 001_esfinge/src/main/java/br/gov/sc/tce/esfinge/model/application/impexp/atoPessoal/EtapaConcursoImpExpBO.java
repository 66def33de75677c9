/*
 * Converts EtapaConcurso records between the flat file ETAPACONCURSO.TXT and beans, using the
 * column handling of ImpExpConfigBO. iniciar creates the EtapaConcursoBO delegate and registers
 * four columns, which gerarLinha writes in the same order on export. gerarBean rebuilds a bean
 * from a parsed row map, resolving the edital first to a texto juridico and then to its concurso.
 * Rule checks, unique-key checks, insertion and listing by competencia are passed to
 * EtapaConcursoBO, so iniciar must be called before any of them.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.EtapaConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.etapaConcurso.EtapaConcursoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Classe responsavel pela IMPORTACAO/EXPORTACAO do Bean Etapa de Concurso
 */
public class EtapaConcursoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	// Constantes
	public static final String ETAPACONCURSO = "ETAPACONCURSO.TXT";

	// Nomenclatura dos campos de Sistema
	private static final String CAMPO_NUMERO_EDITAL = "numeroLegislacao";
	/**
	 * Each constant is the map key that iniciar registers and gerarBean reads back; the key text,
	 * not the constant's name, is what identifies the column.
	 */
	private static final String CAMPO_NUMERO_SEQUENCIAL_ETAPA = "codigoTipoEdital";
	private static final String CAMPO_DESCRICAO_ETAPA = "dataHomologacaoResultado";
	private static final String CAMPO_DATA_HOMOLOGACAO = "dataProrrogavelConcurso";

	// Atributos
	private EtapaConcursoBO etapaConcursoBO;

	/** Construtor */
	public EtapaConcursoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/** Inicialização do ImpExpConfigBO */
	public void iniciar() throws ImpExpException {
		// Assigned only here, so the methods that delegate to etapaConcursoBO throw
		// NullPointerException until iniciar has run.
		etapaConcursoBO = new EtapaConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// The four columns are registered in the order gerarLinha appends them. Only the last, the
		// homologation date, has false as its first flag.
		super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_SEQUENCIAL_ETAPA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_DESCRICAO_ETAPA, ImpExpConfig.TIPO_CARACTER, 255, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_HOMOLOGACAO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
	}

	/** Implementacao Do BO - Chama verificarRegraImportacao */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		etapaConcursoBO.verificarRegraImportacao(bean, lstErro);
	}

	/** Implementacao Do BO - Chama verificarChaveUnica */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		etapaConcursoBO.verificarChaveUnica(bean);
	}

	/** Implementacao Do BO - Chama insereImportacao */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		etapaConcursoBO.insereImportacao(bean);
	}

	/** Implementacao Do BO */
	public void finalizar() throws ImpExpException {
	}

	/** Implementacao do BO - Retorna uma Lista de EtapaConcurso baseado na competencia */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Uses the competencia returned by getCompetenciaLiberada; the overload at the end of the
		// class takes the competencia explicitly.
		return etapaConcursoBO.getLstEtapaConcursoCompetencia(super.getCompetenciaLiberada());
	}

	/** Implementacao do BO - Retorna a linha relativa ao bean */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		EtapaConcurso etapaConcurso = (EtapaConcurso) bean;

		super.criarLinha();

		// The bean must have its concurso and that concurso's texto juridico present; a null in
		// this chain throws NullPointerException.
		super.addCampo(etapaConcurso.getConcurso().getTextoJuridico().getNumeroLegislacao());
		super.addCampo(etapaConcurso.getNumeroSequencialEtapa());
		super.addCampo(etapaConcurso.getDescricaoEtapa());
		super.addCampo(etapaConcurso.getDataHomologacao());

		return super.getLinha();
	}

	/** Implementacao Do BO - Retorna um Bean Etapa Concurso criado a partir do map */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		ConcursoBO concursoBO = new ConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		EtapaConcurso etapaConcurso = new EtapaConcurso();

		// Inicia Variaveis
		String numeroEdital = super.getValorString(map, CAMPO_NUMERO_EDITAL);
		// Read as an int, matching the two-wide integer column registered in iniciar.
		int numeroSequencialEtapa = super.getValorInt(map, CAMPO_NUMERO_SEQUENCIAL_ETAPA);
		String descricaoEtapa = super.getValorString(map, CAMPO_DESCRICAO_ETAPA);
		Date dataHomologacao = super.getValorDate(map, CAMPO_DATA_HOMOLOGACAO);
		// Taken from getCompetenciaLiberada rather than from the file, and narrowed to int when it
		// is set on the bean.
		long competencia = super.getCompetenciaLiberada();

		this.verificarData(dataHomologacao, "Homologacao da Etapa", lstErro);

		//Valida Textos Juridicos
		TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroEdital, 4L);
		// The edital is looked up with the constant 4L as the second key, and the result, whether
		// null or not, goes to verificarBean with code 7010L.
		super.verificarBean(textoJuridicoBean, 7010L, lstErro);

		Concurso concursoBean = null;

		// The concurso query runs only when the texto juridico exists. Any exception it throws is
		// printed, and the reference stays null.
		if (textoJuridicoBean != null) {
			try {
				concursoBean = concursoBO.getChaveUnica(textoJuridicoBean.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Runs even when the edital was not found, so a missing edital reaches both verificarBean
		// calls; this one gets the edital number as its argument.
		super.verificarBean(concursoBean, 6806L, lstErro, new String[] { numeroEdital });

		//Prepara o Bean
		etapaConcurso.setConcurso(concursoBean);
		etapaConcurso.setNumeroSequencialEtapa(numeroSequencialEtapa);
		etapaConcurso.setDescricaoEtapa(descricaoEtapa);
		etapaConcurso.setDataHomologacao(dataHomologacao);
		// The bean is returned whatever the lookups found, so its concurso may be null.
		etapaConcurso.setCompetencia((int) competencia);

		return etapaConcurso;
	}

	/** Implementacao Do BO - Retorna o nome do Arquivo Intermediario 'ETAPACONCURSO.TXT' */
	public String getNomeArquivoIntermediario() {
		return ETAPACONCURSO;
	}

	/** Implementacao Do BO - Processa a Regra de Negocio da EtapaConcurso */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		// Checks the rules for a single bean; the overload that takes only the list runs the
		// general rule for EtapaConcurso.
		etapaConcursoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	/** Implementacao Do BO - Processa a Regra Individual do EtapaConcurso */
	public boolean verificarRegraIndividual() {
		return etapaConcursoBO.verificarRegraIndividual();
	}

	/** Implementacao Do BO - Processa a Regra de Negocio Geral do EtapaConcurso */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		etapaConcursoBO.verificarRegraNegocioRem(lstErro);
	}

	/** Implementacao Do BO - Retorna Lista de Etapas filtradas pela competencia */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return etapaConcursoBO.getLstEtapaConcursoCompetencia(competencia);
	}
}
