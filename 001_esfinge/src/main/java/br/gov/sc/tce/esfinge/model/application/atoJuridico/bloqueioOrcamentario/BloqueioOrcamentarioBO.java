/*
 * Manages budget block records for one managing unit and checks them against accounting and
 * expense-nature data. The create, update and delete methods call the block DAO, commit or roll
 * back, and turn Hibernate failures into numbered application or business exceptions. Helper DAOs
 * and BOs are built lazily on first use and share this object's session ID, and the BOs also share
 * its unit identifier. The validation methods add SfingeBusinessException entries to a
 * caller-supplied list instead of throwing, so one run can collect several findings.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.bloqueioOrcamentario;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.BloqueioOrcamentario;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.LancamentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoContabilPlanoUnico;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.CelulaDespesa;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeSuperException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.lancamentoContabil.LancamentoContabilPUBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoContabil.MovimentoContabilPUBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.naturezaDespesaTipica.NaturezaDespesaTipicaDAO;
import br.gov.sc.tce.esfinge.model.tabelabasico.validacaoMensagem.ValidacaoMensagemDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;

public class BloqueioOrcamentarioBO extends SfingeBusinessBO {

	/**
	 * Each collaborator field below starts null and is filled by its getter on first call, so code
	 * should use the getters and not the fields.
	 */
	private BloqueioOrcamentarioDAO instanceBloqueioOrcamentarioDAO;
	private ValidacaoMensagemDAO validacaoMensagemDAO;
	private NaturezaDespesaTipicaDAO naturezaDespesaTipicaDAO;
	private CompetenciaBO instanceCompetenciaBO;
	private UnidadeGestoraDAO instanceUnidadeGestoraDAO = null;

	private MovimentoContabilPUBO movimentoContabilBO;
	private LancamentoContabilPUBO lancamentoContabilPUBO;
	
	/**
	 * The session ID and unit identifier passed to the superclass are reused for every lazily
	 * created DAO and BO.
	 */
	public BloqueioOrcamentarioBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Returns the same DAO on every call once it exists; it is bound to the session ID read at
	 * creation.
	 */
	public BloqueioOrcamentarioDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceBloqueioOrcamentarioDAO==null) {
			this.instanceBloqueioOrcamentarioDAO=new BloqueioOrcamentarioDAO(super.getSessionID());
		}
		return this.instanceBloqueioOrcamentarioDAO;
	}
	
	
	public MovimentoContabilPUBO getMovimentoContabil(){
		if (movimentoContabilBO==null) {
			movimentoContabilBO = new MovimentoContabilPUBO(super.getSessionID(), getIdentificadorUnidadeGestora());
		}
		return movimentoContabilBO;
	}
	
	public LancamentoContabilPUBO getLancamentoContabilPUBO() {
		if(lancamentoContabilPUBO == null)
			lancamentoContabilPUBO = new LancamentoContabilPUBO(super.getSessionID(), getIdentificadorUnidadeGestora());
		return lancamentoContabilPUBO;
	}
	
	public CompetenciaBO getInstanceCompetenciaBO() throws SfingeHibernateException {
		if (this.instanceCompetenciaBO==null) {
			this.instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return this.instanceCompetenciaBO;
	}
	
	public ValidacaoMensagemDAO getInstanceValidacaoMensagemDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.validacaoMensagemDAO==null) {
			this.validacaoMensagemDAO = new ValidacaoMensagemDAO(super.getSessionID());
		}
		return this.validacaoMensagemDAO;
	}
	
	public NaturezaDespesaTipicaDAO getInstanceNaturezaDespesaTipicaDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.naturezaDespesaTipicaDAO==null) {
			this.naturezaDespesaTipicaDAO= new NaturezaDespesaTipicaDAO(super.getSessionID());
		}
		return this.naturezaDespesaTipicaDAO;
	}
	
	/**
	 * A unique-key violation becomes business error 3201 and any other Hibernate failure becomes
	 * application error 1304, after a rollback in both cases. The Hibernate session is closed in
	 * every outcome, and the returned bean is the one the DAO gives back, which may differ from
	 * the argument.
	 */
	public BloqueioOrcamentario incluirBloqueioOrcamentario(BloqueioOrcamentario bloqueioOrcamentario) throws SfingeApplicationException, SfingeHibernateException,SfingeBusinessException {
		try {
			bloqueioOrcamentario = this.getInstanceDAO().incluirBloqueioOrcamentario(bloqueioOrcamentario,super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			if (SfingeBusinessDAO.isUniqueError(e)){
                throw new SfingeBusinessException(3201L);
            }
            else {
            	throw new SfingeApplicationException(1304L, e);
            }
		} finally {
			super.closeHibernateSession(); 
		}

		return bloqueioOrcamentario;
	}
	
	/**
	 * Application errors from the DAO are rewrapped as 1303, and the session is closed whether or
	 * not the query succeeds.
	 */
	public List getLstBloqueioOrcamentario(long idBloqueioOrcamentario) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return this.getInstanceDAO().getLstBloqueioOrcamentario(idBloqueioOrcamentario, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			this.closeHibernateSession();
		}
	} 

	/**
	 * Follows the same commit, rollback and error mapping as the insert, but uses code 1310 for
	 * failures that are not unique-key errors.
	 */
	public BloqueioOrcamentario alterarBloqueioOrcamentario (BloqueioOrcamentario bloqueioOrcamentario) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
		try {
			bloqueioOrcamentario = this.getInstanceDAO().alterarBloqueioOrcamentario(bloqueioOrcamentario, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			if (SfingeBusinessDAO.isUniqueError(e)){
                throw new SfingeBusinessException(3201L);
            }
            else {
            	throw new SfingeApplicationException(1310L, e);
            }
		} finally {
			super.closeHibernateSession(); 
		}

		return bloqueioOrcamentario;
	}
	
	
	/**
	 * When isCommit is false no commit is issued here, but the session is still closed in the
	 * finally block. Any Hibernate failure rolls back and becomes 1309; unique-key errors get no
	 * special mapping on this path.
	 */
	public BloqueioOrcamentario excluirBloqueioOrcamentario(BloqueioOrcamentario bloqueioOrcamentario, boolean isCommit) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException {
		try {
			try {
				this.getInstanceDAO().excluirBloqueioOrcamentario( bloqueioOrcamentario.getId(), super.getIdentificadorUnidadeGestora() );
				if(isCommit){
					super.commit();
				}
			} catch (HibernateException e ) {
				super.rollback();
				throw new SfingeApplicationException(1309L, e);
			}
		} finally {
			super.closeHibernateSession();
		}
		return bloqueioOrcamentario;
	}
	
	public UnidadeGestoraDAO getInstanceUnidadeGestoraDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceUnidadeGestoraDAO==null) {
			this.instanceUnidadeGestoraDAO = new UnidadeGestoraDAO(super.getSessionID());
		}
		return this.instanceUnidadeGestoraDAO;
	}

	/**
	 * For each block in the released competence, builds an expense-nature code from four
	 * classification parts and adds error 51138 when no typical-expense entry exists for that code
	 * and competence. Units whose type identifier is 5 are skipped entirely.
	 */
	public void verificaClassificacaoTipicaDespesaBloqueioOrcamentario(List lstErro) {
		String codigoNatureza  = "";
		String codigoNaturezaAux = "";
		try {
			IUnidadeGestora unidadeGestora = this.getInstanceUnidadeGestoraDAO().get(super.getIdentificadorUnidadeGestora());
			if (unidadeGestora.getTipoUnidade().getIdentificador() == 5)
				return;
			int competencia = this.getInstanceCompetenciaBO().getCompetenciaLiberada();

			List lstBloqueioOrcamentario = this.getInstanceDAO().verificaClassificacaoTipicaDespesaBloqueioOrcamentario( super.getIdentificadorUnidadeGestora(), competencia );

			// The try wraps the whole loop, so the first exception from any record, such as a null
			// classification or a code that parseInt rejects, adds a single 51211 error and ends
			// the check for all later records.
			for(int i = 0; i < lstBloqueioOrcamentario.size(); i++) {
				BloqueioOrcamentario bloqueioOrcamentario = (BloqueioOrcamentario) lstBloqueioOrcamentario.get(i);

				// Two strings are built in parallel: codigoNatureza is the digits run together for
				// the lookup, and codigoNaturezaAux separates the parts with dots for the error
				// message. If the parts come out as 3, 3, 90 and 30, they give 339030 and
				// 3.3.90.30.
				codigoNatureza = Util.pegaInteiro(bloqueioOrcamentario.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica(), 1);
				codigoNaturezaAux = Util.pegaInteiro(bloqueioOrcamentario.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica(), 1) + ".";

				codigoNatureza =  codigoNatureza + Util.pegaInteiro( bloqueioOrcamentario.getGrupoNaturezaDespesa().getCodigoGrupoNatureza(), 1	);
				codigoNaturezaAux = codigoNaturezaAux + Util.pegaInteiro( bloqueioOrcamentario.getGrupoNaturezaDespesa().getCodigoGrupoNatureza(), 1 ) + ".";

				codigoNatureza = codigoNatureza + Util.pegaInteiro(bloqueioOrcamentario.getModalidadeAplicacao().getCodigoModalidadeAplicacao(), 2);
				codigoNaturezaAux =codigoNaturezaAux +  Util.pegaInteiro(bloqueioOrcamentario.getModalidadeAplicacao().getCodigoModalidadeAplicacao(), 2) + ".";

				codigoNatureza = codigoNatureza + Util.pegaInteiro(bloqueioOrcamentario.getElementoDespesa().getCodigoElemento(), 2);
				codigoNaturezaAux = codigoNaturezaAux + Util.pegaInteiro(bloqueioOrcamentario.getElementoDespesa().getCodigoElemento(), 2);

				// The lookup key is the concatenated code parsed as an int; a null result and an
				// empty list are both treated as no match.
				List lstNaturezaDespesaTipica = this.getInstanceNaturezaDespesaTipicaDAO().getLstNaturezaDespesaTipica(Integer.parseInt(codigoNatureza), competencia);
				if (lstNaturezaDespesaTipica == null || lstNaturezaDespesaTipica.size() == 0) {
					lstErro.add(new SfingeBusinessException(51138L,new String[]{codigoNaturezaAux},1));
				}
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51211L,1));
		}
	}
	
	/**
	 * The dotation check runs only when the entity's sphere type identifier is 2,
	 * getCodigoTipoEsfera is not 1, isMaiorIgual2008 is true and isMaiorIgual2010 is false. Any
	 * exception that escapes, including a null in the navigation chain, becomes the single error
	 * 51143.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro){
		//Compentencia >= 2008<2010: verifica se possui dotacao no movimento CONTABIL plano unico
		try {
			if(getUnidadeGestora().getEnte().getTipoEsfera().getIdentificador() == 2) {
				if (this.getCodigoTipoEsfera() != 1) {
					if ( this.isMaiorIgual2008() &&  !this.isMaiorIgual2010()) {
						this.verificaDotacaoMovimentoContabilPU(bean, lstErro);
					}
				}	
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51143L, 0));	
		}
	}
	
	/**
	 * Always returns true.
	 */
	public boolean verificarRegraIndividual(){
		return true;
	}

	/**
	 * Uses the same sphere conditions as the bean overload, but takes no bean because the ledger
	 * check loads every block of the current competence itself. The nested tests together require
	 * both isMaiorIgual2008 and isMaiorIgual2010 to be true.
	 */
	public void verificarRegraNegocioRem(List lstErro){
		//Competencia >= 2010: verifica se possui dotacao no lancamento CONTABIL plano unico
		try {
			if(getUnidadeGestora().getEnte().getTipoEsfera().getIdentificador() == 2) {
				if (this.getCodigoTipoEsfera() != 1) {
					if ( this.isMaiorIgual2008() ) {
						if(this.isMaiorIgual2010())
							this.verificaDotacaoLancamentoContabilPU(lstErro);
					}
				}	
			}
		} catch (Exception e) {
			lstErro.add(new SfingeBusinessException(51143L, 0));	
		}
	}

	/**
	 * Adds error 3224 when the block date falls after the end of the released competence period.
	 * If the competence lookup throws, the trace is printed, competencia keeps its initial 0, and
	 * the date comparison still runs with that value.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro){
		Date dtBloqueio = ((BloqueioOrcamentario)bean).getDataBloqueio();
			
		int competencia=0;
		try {
			CompetenciaBO competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());		
			competencia = competenciaBO.getCompetenciaLiberada();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (Util.isDataMaiorFimPeriodoCompetencia(competencia, dtBloqueio))
			lstErro.add(new SfingeBusinessException(3224L));
	}
	
	/**
	 * Rewraps DAO application errors as 1303; unlike getLstBloqueioOrcamentario, it closes no
	 * session.
	 */
	public List getBloqueioOrcamentarioPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException{
		try {
			return this.getInstanceDAO().getLstBloqueioOrcamentarioPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} 
	}
	
	/**
	 * Inserts without committing or closing the session. A unique-key error becomes business error
	 * 3201, other application errors are rethrown unchanged, and a bean of the wrong type becomes
	 * 1312.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		try {
			this.getInstanceDAO().incluirBloqueioOrcamentario((BloqueioOrcamentario)obj,super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			if (SfingeBusinessDAO.isUniqueError(e)){
                throw new SfingeBusinessException(3201L);
            }
            else {
            	throw e; 
            }
		} catch (ClassCastException e) {
			throw new SfingeBusinessException(1312L, e);
		}
	}
	
	/*
	 *  (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO#getChaveUnica(int, long)
	 */
	public BloqueioOrcamentario getChaveUnica(int numeroSequencial, long idProcessoLicitatorio) throws SfingeApplicationException, SfingeHibernateException {
		// The unique key is the sequence number plus the process identifier, scoped to this
		// managing unit.
		return this.getInstanceDAO().getChaveUnica(numeroSequencial, idProcessoLicitatorio,super.getIdentificadorUnidadeGestora());
	}
	
	/*
	 *  (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO#verificarChaveUnica(java.lang.Object)
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		// Rejects a bean whose key already exists with SfingeUniqueKeyException 3201, the same
		// code the insert uses for a unique-key violation. A bean with a null process fails here
		// with an exception and not with this error.
		BloqueioOrcamentario bloqueioOrcamentario = (BloqueioOrcamentario)obj;
		if (getChaveUnica(bloqueioOrcamentario.getNumeroSequencial(), bloqueioOrcamentario.getProcessoLicitatorio().getId()) != null){
			throw new SfingeUniqueKeyException(3201L);
		}
	}
	
	
	/**
	 * Collects the current-account cells of movements on account 29211 in the released
	 * competence's month range, then checks whether the cell built from this block is among them.
	 * If it is not, error 51330 is added, tagged CON119.
	 */
	private void verificaDotacaoMovimentoContabilPU(Object bean, List lstErro){
		BloqueioOrcamentario bloqueio = (BloqueioOrcamentario)bean;
		try {
			List listaMovimentos = getMovimentoContabil().getInstanceDAO().listaMovimentoContabil(
					Util.rangeAnoMes(this.getInstanceCompetenciaBO().getCompetenciaLiberada()),
					super.getIdentificadorUnidadeGestora(), 
					null,
					new int[]{29211});   //contas especificadas
			
			// Holds the decoded current-account cells. The later contains check compares them with
			// the block's cell, so a match depends on CelulaDespesa equality over the eleven
			// fields.
			List contasCorrentes = new ArrayList();
			for (Iterator it = listaMovimentos.iterator(); it.hasNext();) {
				MovimentoContabilPlanoUnico movimento = (MovimentoContabilPlanoUnico)it.next();
				contasCorrentes.add(
						this.getMovimentoContabil().extraiContaCorrente(
												movimento.getContaCorrente(), 
												movimento.getContaContabilPlanoUnico(),
												movimento.getCompetencia()
						)
				);
			}
			
			// The cell is built from eleven classification codes of the block in a fixed order. A
			// null sub-object throws NullPointerException, which is not caught here and reaches
			// the Exception handler of verificarRegraNegocioRem.
			CelulaDespesa cd = new CelulaDespesa(
					new Integer(bloqueio.getCodigoUnidadeOrcamentaria()), // códigoUnidadeOrçamentária
					new Long(bloqueio.getTipoAcao().getTipoAcao()), // tipo de ação
					new Integer(bloqueio.getCodigoProjetoAtividade()),  // projeto atividade
					new Integer(bloqueio.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica()),  // código Categoria Econômica
					new Integer(bloqueio.getGrupoNaturezaDespesa().getCodigoGrupoNatureza()),  // código Grupo Natureza
					new Integer(bloqueio.getModalidadeAplicacao().getCodigoModalidadeAplicacao()),  // código Modalidade Aplicação
					new Integer(bloqueio.getElementoDespesa().getCodigoElemento()),  // código Elemento
					new Integer(bloqueio.getIndicadorUso().getCodigoIndicadorUso()), // codigo indicador de uso
					new Integer(bloqueio.getGrupoFontesRecursos().getCodigoGrupoFontesRecursos()),  // código Grupo Fontes de Recursos
					new Integer(bloqueio.getEspecificacaoFonteRecurso().getCodigoEspecificacaoFonteRecurso()),  // código Especificação Fonte Recurso
					new Integer(bloqueio.getDetalhamentoDestinacaoRecurso().getCodigo()));
			
			// The message arguments are the check tag, the cell text and the sequence number
			// joined to the process number with " - ", so sequence 7 and process 15 give "7 - 15".
			if(!contasCorrentes.contains(cd))
				lstErro.add(new SfingeBusinessException(51330L, 
						new String[]{"CON119",
									 cd.toStringCON118(),
									 new StringBuffer(String.valueOf(bloqueio.getNumeroSequencial()))
														.append(" - ")
														.append(bloqueio.getProcessoLicitatorio().getNumeroProcessoLicitatorio()).toString()
						}, 0));
		} catch (SfingeSuperException e) {
			e.printStackTrace();
			lstErro.add(e);	
		}
	}
	
	/**
	 * Realiza a verificacao para verificar se existe dotacao para os bloqueios
	 * no lancamento contabil plano de contas unico na competencia atual(>= 2010)
	 * @param lstErro
	 * @throws SfingeApplicationException 
	 * @throws SfingeBusinessException 
	 * @throws SfingeHibernateException 
	 */
	private void verificaDotacaoLancamentoContabilPU(List lstErro) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException{
		// Units whose type identifier is 5 return before any query runs.
		if(getCodigoTipoUnidade() == 5)
			return;
		
		try {
			
			// Reads the competence number from getCompetenciaLiberado, which returns an object,
			// and not from getCompetenciaLiberada as the other checks do. The value is used both
			// for the ledger range and for selecting blocks.
			int compAtual = this.getInstanceCompetenciaBO().getCompetenciaLiberado().getNumeroCompetencia(); 
			
			// The four trailing nulls leave the remaining filters of the ledger query unset; only
			// the competence range, the unit and account 29211 restrict the result.
			List listaLancamentos = getLancamentoContabilPUBO().getInstanceDAO().listaLancamentoContabil(
					Util.rangeCompetencia(compAtual),
					super.getIdentificadorUnidadeGestora(), 
					null,
					new int[]{29211},   //contas especificadas
					null,null,null, null);
			
			List contasCorrentes = new ArrayList();
			for (Iterator it = listaLancamentos.iterator(); it.hasNext();) {
				LancamentoContabilPlanoUnico lancamento = (LancamentoContabilPlanoUnico)it.next();
				// The ledger entries go through the movement BO's extraiContaCorrente, so both
				// checks decode current accounts in the same way.
				contasCorrentes.add(
						this.getMovimentoContabil().extraiContaCorrente(
								lancamento.getContaCorrente(), 
								lancamento.getContaContabilPlanoUnico(),
								lancamento.getCompetencia()
						)
				);
			}
			
			// The block query takes a list of competences; here it holds only the current one.
			List compAtualList = new ArrayList();
			compAtualList.add(new Integer(compAtual));
			List bloqueios = listBloqueios(compAtualList);
			
			// Each block is checked separately, so every block without a matching cell adds its
			// own 51330 error, tagged CON143.
			for (Iterator it = bloqueios.iterator(); it.hasNext();) {
				BloqueioOrcamentario bloqueio = (BloqueioOrcamentario)it.next();
				CelulaDespesa cd = new CelulaDespesa(
						new Integer(bloqueio.getCodigoUnidadeOrcamentaria()), // códigoUnidadeOrçamentária
						new Long(bloqueio.getTipoAcao().getTipoAcao()), // tipo de ação
						new Integer(bloqueio.getCodigoProjetoAtividade()),  // projeto atividade
						new Integer(bloqueio.getCategoriaEconomicaDespesa().getCodigoCategoriaEconomica()),  // código Categoria Econômica
						new Integer(bloqueio.getGrupoNaturezaDespesa().getCodigoGrupoNatureza()),  // código Grupo Natureza
						new Integer(bloqueio.getModalidadeAplicacao().getCodigoModalidadeAplicacao()),  // código Modalidade Aplicação
						new Integer(bloqueio.getElementoDespesa().getCodigoElemento()),  // código Elemento
						new Integer(bloqueio.getIndicadorUso().getCodigoIndicadorUso()), // codigo indicador de uso
						new Integer(bloqueio.getGrupoFontesRecursos().getCodigoGrupoFontesRecursos()),  // código Grupo Fontes de Recursos
						new Integer(bloqueio.getEspecificacaoFonteRecurso().getCodigoEspecificacaoFonteRecurso()),  // código Especificação Fonte Recurso
						new Integer(bloqueio.getDetalhamentoDestinacaoRecurso().getCodigo()));
				
				if(!contasCorrentes.contains(cd))
					lstErro.add(new SfingeBusinessException(51330L, 
							new String[]{"CON143",
										 cd.toStringCON118(),
										 new StringBuffer(String.valueOf(bloqueio.getNumeroSequencial()))
															.append(" - ")
															.append(bloqueio.getProcessoLicitatorio().getNumeroProcessoLicitatorio()).toString()
							}, 0));
			}
			
		} catch (SfingeSuperException e) {
			e.printStackTrace();
			lstErro.add(e);	
		}
	}
	
	/**
	 * Closes the Hibernate session right after the fetch. Later steps in the ledger check use only
	 * objects already loaded, which must not need lazy loading through that session.
	 */
	private List listBloqueios(List competencias) throws SfingeApplicationException, SfingeHibernateException{
		List lstBloqueioCompetencia = this.getInstanceDAO().getLstBloqueioCompetencia(competencias, super.getIdentificadorUnidadeGestora());
		super.closeHibernateSession();
		return lstBloqueioCompetencia;
	}
	
	
}
